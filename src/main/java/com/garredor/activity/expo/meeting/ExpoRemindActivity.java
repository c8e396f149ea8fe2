/*
 * Hosts a reminder screen built on a tab layout and ViewPager that holds a single
 * ExpoRemindFragment page. Because there is only one page, the tab strip is hidden. The navigation
 * header gets its title in initNaviHeadView, and a right-side header click forwards to
 * RemindActivity.
 */
package com.garredor.activity.expo.meeting;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.cc.base.BaseActivity;
import com.cc.base.BaseFragment;
import com.cc.bean.KeyValueBean;
import com.garredor.R;
import com.garredor.activity.user.meeting.RemindActivity;
import com.garredor.adapter.TabPagerAdapter;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class ExpoRemindActivity extends BaseActivity {

    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * These are parallel lists that are handed together to TabPagerAdapter: the tab at index i
     * pairs with the fragment at index i, so they must grow in step.
     */
    private final List<KeyValueBean> mTabs = new ArrayList<>();
    private final List<BaseFragment> mFragments = new ArrayList<>();
    private TabPagerAdapter mAdapter;

    @Override
    protected void initNaviHeadView() {
        addTextViewByIdAndStr(R.id.navi_title_txt, "展会提醒");
    }

    @Override
    public void onNaviRightClick(View rightTextView) {
        super.onNaviRightClick(rightTextView);
        forward(RemindActivity.class);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_sliding_tab_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must have set the layout and bound viewPager and slidingTabLayout,
        // because both are used right after it.
        super.onCreate(savedInstanceState);
        mTabs.add(new KeyValueBean("会议记录", 100));
        mFragments.add(ExpoRemindFragment.getInstance());
        mAdapter = new TabPagerAdapter(mActivity.getSupportFragmentManager(), mTabs, mFragments);
        viewPager.setAdapter(mAdapter);
        slidingTabLayout.setViewPager(viewPager);
        // The strip is still attached to the pager before it is hidden, so the single page is
        // shown without a tab header.
        slidingTabLayout.setVisibility(View.GONE);
    }
}
