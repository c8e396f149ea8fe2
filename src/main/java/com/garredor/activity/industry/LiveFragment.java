/*
 * Shows a two-column list of industry lives in one of three modes set by the arguments: the paged
 * live channel, the user's collected lives, or search results held by the hosting search activity.
 * getInstance stores the flags, initView reads them back, and onViewCreated builds the refresh
 * layout, grid and adapter and subscribes to events. In the paged modes the first lazy load calls
 * onRefresh, which resets page and calls loadDatas; scrolling to the end calls onLoadMore, and
 * each reply goes through showDatas. In search mode a refresh asks the activity to search again,
 * and the result event, or the page becoming visible, pulls the results into the list.
 */
package com.garredor.activity.industry;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cc.base.BaseFragment;
import com.cc.bean.MessageEvent;
import com.cc.core.ApiSubscriberCallBack;
import com.cc.utils.AppUtil;
import com.cc.utils.ViewFindUtils;
import com.cc.utils.rxjava.RxUtil;
import com.garredor.R;
import com.garredor.adapter.LiveAdapter;
import com.garredor.bean.entity.IndustryLive;
import com.garredor.core.ApiManager;
import com.garredor.core.BaseResponse;
import com.garredor.interfaces.AppConstants;
import com.garredor.utils.LoginUserMgr;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import io.reactivex.Flowable;

/**
 * 行业直播列表：直播频道、搜索结果中的直播，或用户收藏的直播
 */
public class LiveFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener, SwipeMenuRecyclerView.LoadMoreListener, SwipeItemClickListener {

    /**
     * The live channel among the fixed industry channels; like IndustryNewsFragment, the
     * industry_index catid is its absolute value plus one, so -2 becomes 3. Search results are
     * indexed by the absolute channel id, so the lives are slot 2.
     */
    private static final int LIVE_CHANNEL_ID = -2;
    static final int LIVE_CATID = Math.abs(LIVE_CHANNEL_ID) + 1;

    private TextView mEmptyTextView;
    private SwipeRefreshLayout mRefreshLayout;
    private SwipeMenuRecyclerView mRecyclerView;
    private LiveAdapter mAdapter;
    /**
     * Zero-based page index; each page asks for 20 rows from offset page * 20.
     */
    private int page;
    /**
     * In search mode the lives come from the hosting IndustrySearchActivity, without paging.
     */
    private boolean searchMode;
    /**
     * In collect mode the rows are the collected lives of the logged-in user, requested by the
     * bhUserId; without it the rows come from the live channel.
     */
    private boolean isCollect;

    /**
     * Shorthand for a fragment that is not in collect mode.
     */
    public static LiveFragment getInstance(boolean searchMode) {
        return getInstance(searchMode, false);
    }

    /**
     * The flags travel in the arguments bundle, so they are kept when the system recreates the
     * fragment.
     */
    public static LiveFragment getInstance(boolean searchMode, boolean isCollect) {
        Bundle arguments = new Bundle();
        arguments.putBoolean("searchMode", searchMode);
        arguments.putBoolean("isCollect", isCollect);
        LiveFragment fragment = new LiveFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getInflaterId() {
        return R.layout.fragment_refresh_recycler_view;
    }

    @Override
    protected void initView() {
        // A missing key defaults to false, which gives the paged live channel.
        searchMode = getArguments().getBoolean("searchMode", false);
        isCollect = getArguments().getBoolean("isCollect", false);
        // The views are looked up in onViewCreated, where the inflated view is available.
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mEmptyTextView = ViewFindUtils.find(view, R.id.empty_view);
        mRefreshLayout = ViewFindUtils.find(view, R.id.refresh_layout);
        mRecyclerView = ViewFindUtils.find(view, R.id.recyclerview);

        AppUtil.initRefreshRecyclerView(mActivity, mRefreshLayout, mRecyclerView);
        // LiveAdapter lays the lives out in two columns.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
        mRefreshLayout.setOnRefreshListener(this);
        // Search results are not paged, so load-more is wired only outside search mode; onLoadMore
        // is never reached in search mode.
        if (!searchMode) {
            mRecyclerView.setLoadMoreListener(this);
        }
        mRecyclerView.setSwipeItemClickListener(this);
        mAdapter = new LiveAdapter(mActivity);
        mRecyclerView.setAdapter(mAdapter);

        // The check matters because onVisibleToUser registers too, and EventBus throws when a
        // subscriber is registered a second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onLazyLoadOnce() {
        super.onLazyLoadOnce();
        // Search mode loads nothing here; its list is filled from the activity's results on the
        // search event or when the page becomes visible.
        if (!searchMode) {
            onRefresh();
        }
    }

    @Override
    protected void onVisibleToUser() {
        super.onVisibleToUser();
        // Search results may arrive while this page is off screen.
        if (searchMode) {
            setupSearchResults();
        }
        // Registers again only if it was unregistered, so the fragment stays registered once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Late replies check mRefreshLayout to skip a destroyed view.
        mEmptyTextView = null;
        mRefreshLayout = null;
        mRecyclerView = null;
    }

    @Override
    public void onRefresh() {
        // In search mode a pull-to-refresh reruns the activity's search; the spinner stops when
        // the search event reaches onEvent.
        if (searchMode) {
            mRefreshLayout.setRefreshing(true);
            ((IndustrySearchActivity) mActivity).doSearch();
            return;
        }
        // The reload runs 200 ms later; the null check inside skips it if the view was destroyed
        // in the meantime.
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mRefreshLayout == null) {
                    return;
                }
                mRefreshLayout.setRefreshing(true);
                // Page 0 makes loadDatas request offset 0, and makes showDatas clear the adapter
                // before adding rows.
                page = 0;
                loadDatas();
            }
        }, 200);
    }

    @Override
    public void onLoadMore() {
        // The page moves forward before the request; loadDatas steps it back if the request is
        // refused or fails, so the next scroll asks for the same page. Example: on page 1 this
        // makes page 2, and a failure sets it back to 1.
        page++;
        loadDatas();
    }

    /**
     * The lives of the live channel, or in collect mode the user's collected lives (the untyped
     * rows are turned into IndustryLive by LiveAdapter).
     */
    private void loadDatas() {
        // Both sources are handled as raw lists, so the channel call's result is cast to fit the
        // same variable.
        Flowable<BaseResponse<List>> flowable;
        if (isCollect) {
            String bhUserId = LoginUserMgr.getInstance().getBhUserId();
            // Without a bhUserId there is nothing to request: the spinner stops and a load-more
            // step is undone, so the list stays unchanged.
            if (TextUtils.isEmpty(bhUserId)) {
                mRefreshLayout.setRefreshing(false);
                if (page > 0) {
                    page--;
                    mRecyclerView.loadMoreFinish(false, true);
                }
                return;
            }
            // The offset is page * 20, so page 2 asks for rows 40 to 59.
            flowable = ApiManager.getInstance().getCPhIApiService().userCollectInfo(bhUserId, AppConstants.COLLECT_TYPE_LIVE, page * 20, 20);
        } else {
            flowable = (Flowable) ApiManager.getInstance().getCPhIApiService().getIndustryLives(LIVE_CATID, page * 20, 20);
        }
        // The reply is judged by the page it asked for, because a later refresh or load-more may
        // change page before the reply arrives.
        final int requestPage = page;
        flowable.compose(RxUtil.<BaseResponse<List>>applySchedulers())
                .subscribe(new ApiSubscriberCallBack<BaseResponse<List>>() {
                    @Override
                    public void onSuccess(BaseResponse<List> model) {
                        if (mRefreshLayout == null) {
                            return;
                        }
                        mRefreshLayout.setRefreshing(false);
                        if (model.isSuccess()) {
                            int count = model.getData() == null ? 0 : model.getData().size();
                            // A full page of 20 means more may follow, and fewer turns load-more
                            // off; page 0 replaces the list, later pages are appended. Example: 13
                            // rows on page 0 replace the list and end load-more.
                            showDatas(model.getData(), requestPage == 0, count == 20);
                        } else {
                            // The step is undone only if no later refresh or load-more has moved
                            // page since this request.
                            if (requestPage > 0 && page == requestPage) {
                                page--;
                                mRecyclerView.loadMoreFinish(false, true);
                            }
                            mActivity.toasty(model.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // The page counter is corrected before the view check, so it stays right
                        // even after the view is gone; loadMoreFinish runs only while the list
                        // still exists.
                        if (requestPage > 0 && page == requestPage) {
                            page--;
                            if (mRecyclerView != null) {
                                mRecyclerView.loadMoreFinish(false, true);
                            }
                        }
                        if (mRefreshLayout == null) {
                            return;
                        }
                        mRefreshLayout.setRefreshing(false);
                        mActivity.toasty("获取直播失败: " + e.getLocalizedMessage());
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent me) {
        switch (me.getFlag()) {
            // IndustrySearchActivity posts 170 when a search finishes or fails.
            case AppConstants.EVENT_MSG_FLAG_SEARCH_INDUSTRY:
                // Ignored once the view is gone, and by fragments outside search mode that receive
                // the same event.
                if (mRefreshLayout == null || !searchMode) {
                    return;
                }
                mRefreshLayout.setRefreshing(false);
                setupSearchResults();
                break;
        }
    }

    private void setupSearchResults() {
        if (mActivity instanceof IndustrySearchActivity) {
            // Reads the lives slot, abs(-2) = 2, from the activity; under any other host activity
            // nothing changes.
            List results = ((IndustrySearchActivity) mActivity).getSearchResults(Math.abs(LIVE_CHANNEL_ID));
            // Search results always replace the list and never offer load-more.
            showDatas(results, true, false);
        }
    }

    private void showDatas(List<?> list, boolean isRefresh, boolean hasMore) {
        // The spinner is stopped here as well, because setupSearchResults reaches this method
        // without going through a reply callback.
        mRefreshLayout.setRefreshing(false);
        if (isRefresh) {
            mAdapter.clearDatas();
        }
        mAdapter.addDatas(list);
        // A null or empty list is reported to the recycler view as an empty page.
        mRecyclerView.loadMoreFinish(list == null || list.isEmpty(), hasMore);

        if (searchMode) {
            // Only an empty result shows the empty text; no result yet hides it.
            mEmptyTextView.setVisibility(list != null && list.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onItemClick(View view, int adapterPosition) {
        // adapterPosition indexes the adapter's rows directly.
        IndustryLive live = (IndustryLive) mAdapter.getItem(adapterPosition);
        LiveDetailActivity.open(mActivity, live.getItemid());
    }
}
