/*
 * Builds a two-page swipeable pager whose tab titles and pages depend on the "type" argument set
 * by getInstance. Type 1 uses two MeetingFragment pages, type 2 two CollectFragment pages, and
 * type 3 two BookFragment pages. initView fills parallel title and fragment lists, hands them to
 * TabPagerAdapter, and then ties the sliding tab strip to the pager.
 */
package com.garredor.activity.user.meeting;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.cc.base.BaseFragment;
import com.cc.bean.KeyValueBean;
import com.garredor.R;
import com.garredor.adapter.TabPagerAdapter;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class MeetingBookTabFragment extends BaseFragment {

    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout slidingTabLayout;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private TabPagerAdapter mAdapter;

    private final List<KeyValueBean> mTabs = new ArrayList<>();

    private final List<BaseFragment> mFragments = new ArrayList<>();

    /**
     * Stores the type in the arguments bundle, which Android keeps when it re-creates the
     * fragment, and initView reads it back from there.
     */
    public static MeetingBookTabFragment getInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        MeetingBookTabFragment f = new MeetingBookTabFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected int getInflaterId() {
        return R.layout.fragment_sliding_tab_layout;
    }

    @Override
    protected void initView() {
        // A type other than 1, 2 or 3 leaves both lists empty, so the pager gets no pages.
        int type = getArguments().getInt("type");
        if (type == 1) {
            mTabs.add(new KeyValueBean("找展商会谈", 1));
            mTabs.add(new KeyValueBean("找观众会谈", 2));
            mFragments.add(new MeetingFragment());
            mFragments.add(new MeetingFragment());
        } else if (type == 2) {
            mTabs.add(new KeyValueBean("我收藏的展商", 1));
            mTabs.add(new KeyValueBean("我收藏的观众", 2));
            mFragments.add(new CollectFragment());
            mFragments.add(new CollectFragment());
        } else if (type == 3) {
            mTabs.add(new KeyValueBean("我发出的预约", 1));
            mTabs.add(new KeyValueBean("我收到的预约", 2));
            mFragments.add(new BookFragment());
            mFragments.add(new BookFragment());
        }
        // The child fragment manager is used because the pages are nested inside this fragment.
        // The adapter pairs mTabs.get(i) with mFragments.get(i).
        mAdapter = new TabPagerAdapter(getChildFragmentManager(), mTabs, mFragments);
        viewPager.setAdapter(mAdapter);
        // The tab strip reads its titles from the pager's adapter, so this call has to follow
        // setAdapter.
        slidingTabLayout.setViewPager(viewPager);
    }
}
