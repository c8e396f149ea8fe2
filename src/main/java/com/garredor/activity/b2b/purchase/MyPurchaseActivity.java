/*
 * Shows the user's purchase requests in two swipeable tabs, with one fragment per tab, and a
 * header button that opens the reminder screen. onCreate builds the tab list first and derives
 * each fragment from its tab's value. It then hands both lists to one pager adapter, so tab i and
 * fragment i always match.
 */
package com.garredor.activity.b2b.purchase;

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

/**
 * 我发布的求购
 */
public class MyPurchaseActivity extends BaseActivity {
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout slidingTabLayout;

    /**
     * Tab labels paired with the type value each fragment filters on. The index order must match
     * mFragments.
     */
    private final List<KeyValueBean> mTabs = new ArrayList<>();
    private final List<BaseFragment> mFragments = new ArrayList<>();
    private TabPagerAdapter mAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_sliding_tab_layout;
    }

    @Override
    protected void initNaviHeadView() {
        addTextViewByIdAndStr(R.id.navi_title_txt, "我发布的求购");
    }

    @Override
    public void onNaviRightClick(View view) {
        super.onNaviRightClick(view);
        forward(RemindActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTabs.add(new KeyValueBean("自动发布的求购", 1));
        mTabs.add(new KeyValueBean("人工匹配的求购", 2));
        // Value 1 yields the fragment that keeps automatic entries, and value 2 the one that keeps
        // the rest.
        for (KeyValueBean bean : mTabs)
            mFragments.add(MyPurchaseFragment.getInstance((Integer) bean.getValue()));
        mAdapter = new TabPagerAdapter(mActivity.getSupportFragmentManager(), mTabs, mFragments);
        viewPager.setAdapter(mAdapter);
        // This is attached after the adapter is set, so the strip builds its tabs from the pager's
        // pages.
        slidingTabLayout.setViewPager(viewPager);
    }
}
