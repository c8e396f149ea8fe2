/*
 * Builds the industry screen's tab pager: one page per channel, with the live channel shown by
 * LiveFragment and each other channel by IndustryNewsFragment. onViewCreated finds the views,
 * builds the tabs through setupChannels and then subscribes to events; a channel-update event
 * rebuilds the tabs and can select the edited channel. selectTab lets the main activity jump to a
 * fixed channel, and a call made before the pager exists is saved and replayed at the end of
 * setupChannels. The header buttons open channel editing, search and favourites.
 */
package com.garredor.activity.main;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.cc.base.BaseFragment;
import com.cc.bean.MessageEvent;
import com.flyco.tablayout.SlidingTabLayout;
import com.garredor.R;
import com.garredor.activity.industry.ChannelActivity;
import com.garredor.activity.industry.IndustryCollectActivity;
import com.garredor.activity.industry.IndustryNewsFragment;
import com.garredor.activity.industry.IndustrySearchActivity;
import com.garredor.activity.industry.LiveFragment;
import com.garredor.bean.entity.IndustryChannel;
import com.garredor.interfaces.AppConstants;
import com.garredor.utils.IndustryChannelMgr;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 行业：每个频道一个标签（我的频道，未设置时用固定频道），直播频道(-2)用 LiveFragment，
 * 其它频道用 IndustryNewsFragment。
 */
public class IndustryFragment extends BaseFragment implements View.OnClickListener {

    private SlidingTabLayout mTabLayout;
    private ViewPager mViewPager;

    /**
     * mChannels and mFragments are kept in the same order, so pager position i is channel i;
     * setupChannels refills both together.
     */
    private final List<IndustryChannel> mChannels = new ArrayList<>();
    private final List<BaseFragment> mFragments = new ArrayList<>();

    /**
     * A selectTab call that came before the tabs existed; -1 when none.
     */
    private int pendingSelectedTab = -1;

    @Override
    protected int getInflaterId() {
        return R.layout.fragment_industry;
    }

    @Override
    protected void initView() {
        // The views are looked up in onViewCreated, once onCreateView has returned the view.
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTabLayout = view.findViewById(R.id.sliding_tab_layout);
        mViewPager = view.findViewById(R.id.view_pager);
        view.findViewById(R.id.tv_industry_channel_btn).setOnClickListener(this);
        view.findViewById(R.id.tv_industry_search_btn).setOnClickListener(this);
        view.findViewById(R.id.tv_industry_collect_btn).setOnClickListener(this);

        setupChannels(null);

        // Registered once the tabs exist, since a sticky channel update may arrive right away.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        mTabLayout = null;
        mViewPager = null;
    }

    /**
     * 重建频道标签，selected 不为空时选中该频道
     */
    private void setupChannels(IndustryChannel selected) {
        mChannels.clear();
        List<IndustryChannel> myChannels = IndustryChannelMgr.getInstance().getMyIndustryChannels();
        // The user's own channels are used; with none saved, the fixed channels are shown.
        if (myChannels == null || myChannels.isEmpty()) {
            myChannels = IndustryChannel.getIndustryFixedChannels();
        }
        mChannels.addAll(myChannels);

        mFragments.clear();
        for (IndustryChannel channel : mChannels) {
            // -2 is the live channel id that LiveFragment also uses.
            if (channel.getCatid() == -2) {
                mFragments.add(LiveFragment.getInstance(false));
            } else {
                mFragments.add(IndustryNewsFragment.getInstance(channel.getCatid()));
            }
        }
        // A fresh adapter on each rebuild makes the pager and the tab layout read the rebuilt
        // lists.
        mViewPager.setAdapter(new ChannelPagerAdapter(getChildFragmentManager()));
        mTabLayout.setViewPager(mViewPager);

        if (selected != null) {
            // indexOf matches through IndustryChannel's equals; with no match the selection is
            // left to the pager.
            int index = mChannels.indexOf(selected);
            if (index >= 0) {
                mViewPager.setCurrentItem(index);
            }
        }
        // Runs once the pager exists, so the saved request now switches pages; clearing it first
        // keeps it from being saved again.
        if (pendingSelectedTab >= 0) {
            int tab = pendingSelectedTab;
            pendingSelectedTab = -1;
            selectTab(tab);
        }
    }

    /**
     * 选中固定频道：0 资讯, 1 会议, 2 直播, 3 活动（固定频道的 catid 为 -selectedTab）。
     * 用户已移除该频道时不切换。
     */
    public void selectTab(int selectedTab) {
        // Before onViewCreated and after onDestroyView the pager is null, so the request is kept
        // for the next setupChannels.
        if (mViewPager == null) {
            pendingSelectedTab = selectedTab;
            return;
        }
        for (int i = 0; i < mChannels.size(); i++) {
            // Example: selectTab(2) looks for catid -2, the live channel.
            if (mChannels.get(i).getCatid() == -selectedTab) {
                mViewPager.setCurrentItem(i);
                return;
            }
        }
    }

    /**
     * 140: ChannelActivity 保存了频道（object 为选中的频道，可能为空）
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onChannelEvent(MessageEvent event) {
        if (event.getFlag() != AppConstants.EVENT_MSG_FLAG_INDUSTRY_CHANNEL_UPDATE) {
            return;
        }
        // Removed so a sticky update is applied once and is not delivered again when the fragment
        // re-registers after its view is recreated.
        EventBus.getDefault().removeStickyEvent(event);
        // Any other object, or none, means no channel is selected.
        IndustryChannel selected = event.getObject() instanceof IndustryChannel ? (IndustryChannel) event.getObject() : null;
        setupChannels(selected);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_industry_channel_btn:
                mActivity.forward(ChannelActivity.class);
                break;
            case R.id.tv_industry_search_btn:
                mActivity.forward(IndustrySearchActivity.class);
                break;
            case R.id.tv_industry_collect_btn:
                // Favourites need a bound B2B account, as the collect button of the news detail.
                if (!((BaseAppActivity) mActivity).checkBHLogin()) {
                    return;
                }
                mActivity.forward(IndustryCollectActivity.class);
                break;
        }
    }

    /**
     * Serves the prebuilt fragments by position, so getItem creates nothing.
     */
    private class ChannelPagerAdapter extends FragmentStatePagerAdapter {

        ChannelPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mChannels.get(position).getCatname();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
