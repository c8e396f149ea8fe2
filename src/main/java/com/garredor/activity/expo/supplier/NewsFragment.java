/*
 * Loads a supplier's news in pages of 20 into a pull-to-refresh list with load-more, and opens a
 * detail screen when an item is tapped. The first lazy load and every pull go through onRefresh,
 * which resets page to 0 after a 200 ms delay, while onLoadMore raises page. Both paths then call
 * loadDatas, whose callbacks clear the list only for a page-0 response and otherwise append. They
 * also tell the list whether another page may follow. The page counter is the state these paths
 * share.
 */
package com.garredor.activity.expo.supplier;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.BindView;

import com.cc.base.BaseFragment;
import com.cc.core.ApiSubscriberCallBack;
import com.cc.utils.AppUtil;
import com.cc.utils.rxjava.RxUtil;
import com.garredor.R;
import com.garredor.activity.expo.ExpoNewsDetailActivity;
import com.garredor.adapter.CompanyNewsAdapter;
import com.garredor.bean.entity.CompanyNews;
import com.garredor.core.ApiManager;
import com.garredor.core.BaseResponse;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class NewsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, SwipeMenuRecyclerView.LoadMoreListener, SwipeItemClickListener {

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView mRecyclerView;
    private CompanyNewsAdapter mAdapter;
    /**
     * Zero-based page index, and the request offset is page * 20, so page 2 asks for items
     * starting at offset 40.
     */
    private int page;

    public static NewsFragment getInstance(String companyId) {
        Bundle args = new Bundle();
        args.putString("companyId", companyId);
        NewsFragment fragment = new NewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        AppUtil.initRefreshRecyclerView(mActivity, mRefreshLayout, mRecyclerView, true);
        mRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLoadMoreListener(this);
        mRecyclerView.setSwipeItemClickListener(this);

        mAdapter = new CompanyNewsAdapter(mActivity);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onLazyLoadOnce() {
        super.onLazyLoadOnce();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The body runs 200 ms later on the list's thread, and the view may be unbound by then, so
        // it rechecks the bound field first.
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mRefreshLayout == null) return;
                mRefreshLayout.setRefreshing(true);

                // 供应商新闻返回第一页也就是page = 0
                page = 0;
                loadDatas();
            }
        }, 200);
    }

    @Override
    public void onLoadMore() {
        // 供应商新闻加载更多的时候,是page + 1
        page += 1;
        // page is raised before the request and rolled back on failure, so a failed load-more is
        // retried at the same page.
        loadDatas();
    }

    private void loadDatas() {
        // Captured so the callbacks know which page they answer even if page has changed since,
        // for example through a refresh during a load-more.
        final int requestPage = page;
        ApiSubscriberCallBack<BaseResponse<List<CompanyNews>>> callBack =
                new ApiSubscriberCallBack<BaseResponse<List<CompanyNews>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<CompanyNews>> response) {
                        if (mRefreshLayout == null) return;
                        mRefreshLayout.setRefreshing(false);
                        if (response.isSuccess()) {
                            int removeSize = response.getData() == null ? 0 : response.getData().size();
                            // A full page means more may follow: 20 items gives true, while 7
                            // items gives false and ends load-more.
                            boolean hasLoadMore = removeSize == 20;
                            // The page this request asked for decides whether the list is cleared.
                            showDatas(response.getData(), requestPage == 0, hasLoadMore);
                        } else {
                            // Rolls back only if nothing has changed page since; if a refresh
                            // reset it to 0 meanwhile, decrementing would leave it at -1.
                            if (requestPage > 0 && page == requestPage) {
                                page--;
                                mRecyclerView.loadMoreFinish(false, true);
                            }
                            mActivity.toasty(response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Like onSuccess this skips the update once the view is destroyed.
                        if (mRefreshLayout == null) return;
                        mRefreshLayout.setRefreshing(false);
                        if (requestPage > 0 && page == requestPage) {
                            page--;
                            mRecyclerView.loadMoreFinish(false, true);
                        }
                        mActivity.toasty("获取供应商新闻失败: " + e.getLocalizedMessage());
                    }
                };

        // Reads the id that getInstance stored; an offset of page * 20 with a limit of 20 selects
        // one page.
        ApiManager.getInstance().getCPhIApiService().getCompanyNews(getArguments().getString("companyId"), page * 20, 20)
                .compose(RxUtil.applySchedulers())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack);
    }

    private void showDatas(List<CompanyNews> list, boolean clear, boolean hasLoadMore) {
        mRefreshLayout.setRefreshing(false);
        // Only a page-0 response replaces the list; later pages append to it.
        if (clear)
            mAdapter.clearDatas();
        mAdapter.addDatas(list);

        // Reports whether this page came back empty and whether another page may follow.
        mRecyclerView.loadMoreFinish(list == null || list.isEmpty(), hasLoadMore);
    }

    @Override
    protected int getInflaterId() {
        return R.layout.fragment_refresh_recycler_view;
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // The item at the tapped position is cast to CompanyNews, so the adapter is expected to
        // hold only CompanyNews items.
        ExpoNewsDetailActivity.open(mActivity, "新闻详情", (CompanyNews) mAdapter.getItem(position),
                ExpoNewsDetailActivity.TYPE_SUPPLIER_NEWS);
    }
}
