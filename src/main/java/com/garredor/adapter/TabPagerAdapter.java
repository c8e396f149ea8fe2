/*
 * Supplies ViewPager pages from a list of fragments. Tab titles come by position from a parallel
 * list of KeyValueBean keys, and the page count follows the fragment list alone.
 */
package com.garredor.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.cc.base.BaseFragment;
import com.cc.bean.KeyValueBean;

import java.util.List;

public class TabPagerAdapter extends FragmentStatePagerAdapter {

    private List<KeyValueBean> mTabs;
    private List<? extends BaseFragment> mFragments;

    public TabPagerAdapter(FragmentManager fm) {
        this(fm, null, null);
    }

    public TabPagerAdapter(FragmentManager fm, List<KeyValueBean> tabs, List<? extends BaseFragment> fragments) {
        super(fm);
        mTabs = tabs;
        mFragments = fragments;
    }

    public void setUpFragments(List<? extends BaseFragment> fragments) {
        mFragments = fragments;
        notifyDataSetChanged();
    }

    public void setup(List<KeyValueBean> mTabs, List<? extends BaseFragment> mFragments) {
        this.mTabs = mTabs;
        this.mFragments = mFragments;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null fragment list yields zero pages.
        return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null title list, or a position past its end, gets an empty title rather than an
        // exception.
        return (mTabs == null || position >= mTabs.size()) ? "" : mTabs.get(position).getKey();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments == null ? null : mFragments.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes ViewPager drop and recreate every page on each notifyDataSetChanged,
        // so that setUpFragments and setup also change pages already on screen.
        return POSITION_NONE;
    }
}
