/*
 * Shows a pull-to-refresh list backed by BookMgrAdapter, which is built with nothing but the
 * activity. Views and the adapter are set up in onViewCreated, and pulling to refresh only stops
 * the spinner; no data is fetched.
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
import com.garredor.adapter.BookMgrAdapter;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * 预约管理：发出/收到的会谈预约
 */
public class BookFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout mRefreshLayout;
    private SwipeMenuRecyclerView mRecyclerView;
    private BookMgrAdapter mAdapter;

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
        // This call shares the layout's refresh and list views with the adapter set just below. It
        // must run before the listener and adapter are attached to them.
        AppUtil.initRefreshRecyclerView(mActivity, mRefreshLayout, mRecyclerView, true);
        mRefreshLayout.setOnRefreshListener(this);
        mAdapter = new BookMgrAdapter(mActivity);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh() {
        // The rows are fixed, so there is nothing to reload.
        mRefreshLayout.setRefreshing(false);
    }
}
