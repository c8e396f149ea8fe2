/*
 * Shows one category's industry news as a paged, pull-to-refresh list, or one tab of search
 * results when created in search mode. In normal mode, the first lazy load and each pull run a
 * refresh that resets page to 0; load-more advances page, and loadDatas requests 20 items at
 * offset page * 20. In search mode, refresh asks the owning IndustrySearchActivity to search
 * again. The activity posts a MessageEvent when it finishes, and the fragment then reads its own
 * category's slice of the activity's results. The categoryId argument chooses the endpoint, the
 * result slice and the detail screen opened on click.
 */
package com.garredor.activity.industry;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cc.base.BaseFragment;
import com.cc.bean.MessageEvent;
import com.cc.core.ApiSubscriberCallBack;
import com.cc.utils.AppUtil;
import com.cc.utils.rxjava.RxUtil;
import com.garredor.R;
import com.garredor.activity.user.WebViewActivity;
import com.garredor.adapter.IndustryNewsAdapter;
import com.garredor.bean.entity.IndustryNews;
import com.garredor.core.ApiManager;
import com.garredor.core.BaseResponse;
import com.garredor.interfaces.AppConstants;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 行业动态列表
 */
public class IndustryNewsFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener, SwipeMenuRecyclerView.LoadMoreListener, SwipeItemClickListener {

    @BindView(R.id.empty_view)
    TextView mEmptyTextView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView mRecyclerView;
    private IndustryNewsAdapter mAdapter;
    /**
     * Zero-based page index of the last page requested; reset to 0 by refresh and rolled back when
     * a load-more request fails.
     */
    private int page;
    /**
     * Read from the arguments in initView; switches off load-more and server paging in favour of
     * results held by the activity.
     */
    private boolean searchMode;

    public static IndustryNewsFragment getInstance(int catId) {
        return getInstance(catId, false);
    }

    /**
     * Both values go into the arguments bundle, not into fields, so they can be read again in each
     * lifecycle method below.
     */
    public static IndustryNewsFragment getInstance(int catId, boolean searchMode) {
        Bundle arguments = new Bundle();
        arguments.putInt("categoryId", catId);
        arguments.putBoolean("searchMode", searchMode);
        IndustryNewsFragment fragment = new IndustryNewsFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void initView() {
        // Undone in onDestroyView; onVisibleToUser registers again if a later view needs it.
        EventBus.getDefault().register(this);
        searchMode = getArguments().getBoolean("searchMode", false);

        AppUtil.initRefreshRecyclerView(mActivity, mRefreshLayout, mRecyclerView, true);
        mRefreshLayout.setOnRefreshListener(this);
        // Search results arrive as one list per tab, so load-more is only wired up for normal
        // paging.
        if (!searchMode) {
            mRecyclerView.setLoadMoreListener(this);
        }
        // The header is an empty spacer half the content padding high, placed above the first
        // item.
        mRecyclerView.addHeaderView(AppUtil.createEmptyView(mActivity, getResources()
                .getDimensionPixelSize(R.dimen.activity_content_padding) / 2));
        mRecyclerView.setSwipeItemClickListener(this);
        int categoryId = getArguments().getInt("categoryId");
        // Only category -1 passes true to the adapter.
        mAdapter = new IndustryNewsAdapter(mActivity, categoryId == -1);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onLazyLoadOnce() {
        super.onLazyLoadOnce();
        // Search tabs get no data here; they fill from the activity's results in onVisibleToUser
        // and onEvent.
        if (!searchMode) {
            onRefresh();
        }
    }

    @Override
    protected void onVisibleToUser() {
        super.onVisibleToUser();
        if (searchMode) {
            setupSearchResults();
        }
        // Registers again after onDestroyView has unregistered, so a tab whose view was rebuilt
        // still gets search-finished events.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onRefresh() {
        if (searchMode) {
            // This cast assumes the fragment sits in an IndustrySearchActivity whenever searchMode
            // is true.
            mRefreshLayout.setRefreshing(true);
            ((IndustrySearchActivity) mActivity).doSearch();
            return;
        }
        // The 200 ms post runs after the refresh layout is set up, so setRefreshing(true) takes
        // effect. The null check skips the load if the view has gone meanwhile.
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mRefreshLayout == null) return;
                mRefreshLayout.setRefreshing(true);
                page = 0;
                loadDatas();
            }
        }, 200);
    }

    @Override
    public void onLoadMore() {
        // page is advanced before the request and rolled back on failure, so the next load-more
        // retries the failed page.
        page++;
        loadDatas();
    }

    /**
     * 分页请求数据，非正数分类走行业资讯接口
     */
    private void loadDatas() {
        int categoryId = getArguments().getInt("categoryId");
        // Captured so each callback knows which page it answered, even if page has changed since
        // the request was sent.
        final int requestPage = page;
        // Zero and negative ids use the industry-news endpoint with abs(id) + 1, so 0 becomes 1,
        // -1 becomes 2 and -2 becomes 3. Positive ids go to the news-list endpoint unchanged.
        if (categoryId <= 0) {
            int catecoryId1 = Math.abs(categoryId) + 1;
            ApiManager.getInstance().getCPhIApiService().getIndustryNews(catecoryId1, page * 20, 20)
                    .compose(RxUtil.<BaseResponse<List<IndustryNews>>>applySchedulers())
                    .unsubscribeOn(Schedulers.io())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiSubscriberCallBack<BaseResponse<List<IndustryNews>>>() {
                        @Override
                        public void onSuccess(BaseResponse<List<IndustryNews>> model) {
                            // A late response after the view is gone returns here without touching
                            // any view.
                            if (IndustryNewsFragment.this.mRefreshLayout == null) {
                                return;
                            }
                            mRefreshLayout.setRefreshing(false);

                            if (model.isSuccess()) {
                                int count = model.getData() == null ? 0 : model.getData().size();
                                // A full page of 20 means more may follow; for example, 13 items
                                // yields hasMore false, so load-more stops.
                                showDatas(model.getData(), requestPage == 0, count == 20);
                            } else {
                                // Only a failed load-more is rolled back, and only if no newer
                                // refresh or load-more has moved page. A failed refresh
                                // (requestPage 0) leaves page at 0.
                                if (requestPage > 0 && page == requestPage) {
                                    page--;
                                    mRecyclerView.loadMoreFinish(false, true);
                                }
                                mActivity.toasty(model.getMessage());
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            // The rollback runs before the view check so page stays right even
                            // when the view is gone.
                            if (requestPage > 0 && page == requestPage) {
                                page--;
                                if (mRecyclerView != null) {
                                    mRecyclerView.loadMoreFinish(false, true);
                                }
                            }
                            if (IndustryNewsFragment.this.mRefreshLayout == null) {
                                return;
                            }
                            IndustryNewsFragment.this.mRefreshLayout.setRefreshing(false);
                            mActivity.toasty("获取行业资讯失败: " + e.getLocalizedMessage());
                        }
                    });
        } else {
            ApiManager.getInstance().getCPhIApiService().getNewsList(categoryId, page * 20, 20)
                    .compose(RxUtil.<BaseResponse<List<IndustryNews>>>applySchedulers())
                    .unsubscribeOn(Schedulers.io())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiSubscriberCallBack<BaseResponse<List<IndustryNews>>>() {
                        @Override
                        public void onSuccess(BaseResponse<List<IndustryNews>> model) {
                            if (IndustryNewsFragment.this.mRefreshLayout == null) {
                                return;
                            }
                            mRefreshLayout.setRefreshing(false);

                            if (model.isSuccess()) {
                                List<IndustryNews> industryNewsList = model.getData() == null ? null :
                                        model.getData();
                                int count = industryNewsList == null ? 0 : industryNewsList.size();
                                showDatas(industryNewsList, requestPage == 0, count == 20);
                            } else {
                                if (requestPage > 0 && page == requestPage) {
                                    page--;
                                    mRecyclerView.loadMoreFinish(false, true);
                                }
                                mActivity.toasty(model.getMessage());
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            if (requestPage > 0 && page == requestPage) {
                                page--;
                                if (mRecyclerView != null) {
                                    mRecyclerView.loadMoreFinish(false, true);
                                }
                            }
                            if (IndustryNewsFragment.this.mRefreshLayout == null) {
                                return;
                            }
                            IndustryNewsFragment.this.mRefreshLayout.setRefreshing(false);
                            mActivity.toasty("获取行业资讯失败: " + e.getLocalizedMessage());
                        }
                    });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guarded because initView and onVisibleToUser register only when needed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent me) {
        switch (me.getFlag()) {
            case AppConstants.EVENT_MSG_FLAG_SEARCH_INDUSTRY:
                // Sent by the activity after both success and failure, so the spinner started in
                // onRefresh always stops.
                mRefreshLayout.setRefreshing(false);
                setupSearchResults();
                break;
        }
    }

    private void setupSearchResults() {
        if (mActivity instanceof IndustrySearchActivity) {
            // The activity's results form a list of lists indexed by category id, so abs(id) 3
            // reads slot 3. Null comes back before any search has finished or when the slot is
            // missing.
            List<IndustryNews> results = ((IndustrySearchActivity) mActivity).getSearchResults(Math.abs(getArguments().getInt("categoryId")));
            showDatas(results, true, false);
        }
    }

    private void showDatas(List<IndustryNews> newsList, boolean isRefresh, boolean hasMore) {
        // Stops the spinner here as well, because the search path reaches this method without
        // going through a network callback.
        mRefreshLayout.setRefreshing(false);
        // A refresh replaces the list; a load-more appends to it.
        if (isRefresh) {
            mAdapter.clearDatas();
        }
        mAdapter.addDatas(newsList);
        // The first argument tells the list whether this batch was empty, the second whether
        // another page may exist.
        mRecyclerView.loadMoreFinish(newsList == null || newsList.isEmpty(), hasMore);

        if (searchMode) {
            // Only a non-null empty list shows the empty text; null means no search result yet, so
            // the text stays hidden.
            if (newsList != null && newsList.size() == 0) {
                mEmptyTextView.setVisibility(View.VISIBLE);
            } else {
                mEmptyTextView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * item 点击事件
     */
    @Override
    public void onItemClick(View view, int adapterPosition) {
        IndustryNews news = (IndustryNews) mAdapter.getItem(adapterPosition);
        // The sign is dropped, so -1 and 1 open the same detail type, as do -3 and 3.
        int catId = Math.abs(getArguments().getInt("categoryId"));

        if (1 == catId) {
            IndustryNewsDetailActivity.open(mActivity, news.getItemid(), IndustryNewsDetailActivity.NEWS_TYPE_MEETING);
        } else if (3 == catId) {
            // 判断是否外部链接
            if ("1".equals(news.getIslink())) {
                WebViewActivity.openUrl(mActivity, news.getTitle(), news.getLinkurl());
            } else {
                IndustryNewsDetailActivity.open(mActivity, news.getItemid(), IndustryNewsDetailActivity.NEWS_TYPE_ACTIVITY);
            }
        } else {
            IndustryNewsDetailActivity.open(mActivity, news.getItemid());
        }
    }

    @Override
    protected int getInflaterId() {
        return R.layout.fragment_refresh_recycler_view;
    }
}
