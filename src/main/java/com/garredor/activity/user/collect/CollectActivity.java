/*
 * Shows five favourite lists in a ViewPager tied to a sliding tab strip. onCreate builds the
 * fragments once: three portal lists through getInstance and two expo lists through
 * getExpoInstance. The inner adapter serves them by position and labels them from mTitles, so the
 * two must stay the same length and order.
 */
package com.garredor.activity.user.collect;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import com.cc.base.BaseActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.garredor.R;
import com.garredor.interfaces.AppConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏：产品、供应商、行业资讯(绑定账号的收藏)，展会活动、展会资讯(登录账号的收藏)
 */
public class CollectActivity extends BaseActivity {

    /**
     * Index i of mTitles labels index i of mFragments. getCount comes from mFragments, so a
     * fragment added without a title would make getPageTitle throw ArrayIndexOutOfBoundsException.
     */
    private final String[] mTitles = {"产品", "供应商", "行业资讯", "展会活动", "展会资讯"};
    private final List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_collect;
    }

    @Override
    protected void initNaviHeadView() {
        addTextViewByIdAndStr(R.id.navi_title_txt, "我的收藏");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same order as mTitles.
        mFragments.add(CollectNewsFragment.getInstance(AppConstants.COLLECT_TYPE_PRODUCT));
        mFragments.add(CollectNewsFragment.getInstance(AppConstants.COLLECT_TYPE_SUPPLIER));
        mFragments.add(CollectNewsFragment.getInstance(AppConstants.COLLECT_TYPE_NEWS));
        mFragments.add(CollectNewsFragment.getExpoInstance(AppConstants.COLLECT_TYPE_EXPO_ACTIVITY));
        mFragments.add(CollectNewsFragment.getExpoInstance(AppConstants.COLLECT_TYPE_EXPO_ZIXUN));

        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new CollectPagerAdapter(getSupportFragmentManager()));
        ((SlidingTabLayout) findViewById(R.id.sliding_tab_layout)).setViewPager(viewPager);
    }

    /**
     * FragmentStatePagerAdapter may destroy off-screen pages and call getItem again later. Here
     * getItem hands back the instances held in mFragments rather than new ones.
     */
    private class CollectPagerAdapter extends FragmentStatePagerAdapter {

        CollectPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
