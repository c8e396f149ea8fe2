/*
 * Shows the user's saved industry items under four segment tabs, each backed by its own fragment
 * in fragment_container. All fragments are created up front, but only the first is added in
 * onCreate; the others are added the first time their tab is picked. Switching tabs hides the old
 * fragment instead of removing it, so each one keeps its state.
 */
package com.garredor.activity.industry;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import butterknife.BindView;

import com.cc.base.BaseActivity;
import com.cc.utils.AppUtil;
import com.cc.utils.DeviceInfo;
import com.garredor.R;
import com.garredor.activity.user.collect.CollectNewsFragment;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * 行业资讯收藏
 */

public class IndustryCollectActivity extends BaseActivity implements OnTabSelectListener {
    @BindView(R.id.layout_segment_tab)
    SegmentTabLayout mSegmentTabLayout;

    /**
     * Index of the fragment now shown. It starts at 0, matching the fragment added in onCreate.
     */
    private int currentTabIndex;

    private final ArrayList<Fragment> fragments = new ArrayList<>(2);

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_segment_tablayout;
    }

    @Override
    protected void initNaviHeadView() {
        addTextViewByIdAndStr(R.id.navi_title_txt, "行业收藏");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String[] mTitles = {"资讯", "会议", "直播", "活动"};

        // The fragment order must match mTitles, because tab positions index this list directly.
        fragments.add(CollectNewsFragment.getInstance(3));
        fragments.add(CollectNewsFragment.getInstance(4));
        fragments.add(LiveFragment.getInstance(false, true));
        fragments.add(CollectNewsFragment.getInstance(6));

        // Each tab gets an equal share of the width between the two horizontal margins, converted
        // to dp. For example, a 1080 px screen with 32 px margins at density 3 gives (1080 - 64) /
        // 4 = 254 px, about 84 dp. The tab width is only ever reduced, never widened.
        int screenWidth = DeviceInfo.getScreenWidth(mActivity)
                - getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin)*2;
        int tabWidth = AppUtil.px2dip(mActivity, screenWidth/mTitles.length);
        if (mSegmentTabLayout.getTabWidth() > tabWidth) {
            mSegmentTabLayout.setTabWidth(tabWidth);
        }
        mSegmentTabLayout.setTabData(mTitles);
        mSegmentTabLayout.setOnTabSelectListener(this);

        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, fragments.get(0))
                .show(fragments.get(0))
                .hide(fragments.get(1)).commit();
    }

    @Override
    public void onTabSelect(int position) {
        // Reselecting the current tab runs no transaction; the index is still stored below.
        if (currentTabIndex != position) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.hide(fragments.get(currentTabIndex));

            if (!fragments.get(position).isAdded()) {
                ft.add(R.id.fragment_container, fragments.get(position));
            }

            ft.show(fragments.get(position)).commit();
        }

        currentTabIndex = position;
    }

    @Override
    public void onTabReselect(int position) {

    }


}
