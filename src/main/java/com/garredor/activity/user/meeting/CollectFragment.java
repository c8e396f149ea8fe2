/*
 * Lists rows through TalkBookAdapter and handles the adapter's two row actions. In onViewCreated
 * the fragment registers itself as the adapter's listener before the adapter is attached. A
 * booking action opens MeetingBookActivity, and pulling to refresh only stops the spinner without
 * fetching anything.
 */
package com.garredor.activity.user.meeting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.cc.base.BaseFragment;
import com.cc.utils.AppUtil;
import com.cc.utils.ViewFindUtils;
import com.garredor.R;
import com.garredor.adapter.TalkBookAdapter;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * 我的收藏：收藏的展商/观众，每行可预约会谈
 */
public class CollectFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        TalkBookAdapter.OnTalkBookListener {

    private SwipeRefreshLayout mRefreshLayout;
    private SwipeMenuRecyclerView mRecyclerView;
    private TalkBookAdapter mAdapter;

    @Override
    protected int getInflaterId() {
        return R.layout.fragment_refresh_recycler_view;
    }

    @Override
    protected void initView() {
        // The views are looked up in onViewCreated, where the inflated view is available.
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRefreshLayout = ViewFindUtils.find(view, R.id.refresh_layout);
        mRecyclerView = ViewFindUtils.find(view, R.id.recyclerview);
        // Unlike BookFragment, this uses the three-argument form of the setup call.
        AppUtil.initRefreshRecyclerView(mActivity, mRefreshLayout, mRecyclerView);
        mRefreshLayout.setOnRefreshListener(this);
        mAdapter = new TalkBookAdapter(mActivity);
        mAdapter.setOnTalkBookListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh() {
        // The rows are fixed, so there is nothing to reload.
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onBooking() {
        mActivity.forward(MeetingBookActivity.class);
    }

    @Override
    public void onCollect() {

    }
}
