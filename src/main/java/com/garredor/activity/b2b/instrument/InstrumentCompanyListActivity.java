/*
 * Shows a paged list of supplier companies for one instrument category, with pull-to-refresh and
 * load-more, and opens the supplier detail screen for a tapped row. The category id arrives as an
 * intent extra through open. The page field is shared by onRefresh, onLoadMore and loadDatas: a
 * refresh resets it to 0, load-more increments it, and a failed load-more rolls it back.
 * Successful replies go to showDatas, which replaces the list for page 0 and appends for later
 * pages.
 */
package com.garredor.activity.b2b.instrument;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.BindView;

import com.cc.base.BaseActivity;
import com.cc.core.ApiSubscriberCallBack;
import com.cc.utils.AppUtil;
import com.cc.utils.rxjava.RxUtil;
import com.garredor.R;
import com.garredor.activity.expo.supplier.SupplierDetailActivity;
import com.garredor.activity.main.BaseAppActivity;
import com.garredor.adapter.InstrumentCompanyAdapter;
import com.garredor.bean.entity.InstrumentCompany;
import com.garredor.core.ApiManager;
import com.garredor.core.BaseResponse;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class InstrumentCompanyListActivity extends BaseAppActivity implements SwipeRefreshLayout.OnRefreshListener, SwipeMenuRecyclerView.LoadMoreListener, SwipeItemClickListener {

    private InstrumentCompanyAdapter mAdapter;
    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    /**
     * Zero-based page index; each request asks for offset page * 20 and limit 20.
     */
    private int page;

    /**
     * The only place shown here that sets the "categoryId" extra read by getCategoryId.
     */
    public static void open(BaseActivity activity, int categoryId) {
        Intent intent = new Intent(activity, InstrumentCompanyListActivity.class);
        intent.putExtra("categoryId", categoryId);
        activity.forward(intent);
    }

    /**
     * Returns 0 when there is no intent or no extra, and 0 is then sent as the category filter.
     */
    private int getCategoryId() {
        if (getIntent() == null) return 0;
        return getIntent().getIntExtra("categoryId", 0);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_refresh_recycler_view;
    }

    @Override
    protected void initNaviHeadView() {
        addTextViewByIdAndStr(R.id.navi_title_txt, "更多供应商");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppUtil.initRefreshRecyclerView(mActivity, mRefreshLayout, mRecyclerView, true);

        mRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLoadMoreListener(this);
        mRecyclerView.setSwipeItemClickListener(this);

        mAdapter = new InstrumentCompanyAdapter(this);
        mRecyclerView.setAdapter(mAdapter);

        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The first load, started from onCreate, also waits 200 ms. The page is reset to 0 inside
        // the runnable, just before the request.
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);

                page = 0;
                loadDatas();
            }
        }, 200);
    }

    @Override
    public void onLoadMore() {
        page++;
        loadDatas();
    }

    private void loadDatas() {
        // Fixed per request, so the callbacks judge the reply against the page it asked for, not
        // against whatever page holds later.
        final int requestPage = page;
        ApiManager.getInstance().getCPhIApiService().getInstrumentCompany(getCategoryId(), page * 20, 20)
                .compose(RxUtil.<BaseResponse<List<InstrumentCompany>>>applySchedulers())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResponse<List<InstrumentCompany>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<InstrumentCompany>> response) {
                        // The spinner is stopped for every reply. showDatas stops it again on
                        // success, which has no further effect.
                        mRefreshLayout.setRefreshing(false);
                        if (response.isSuccess()) {
                            // A full page of exactly 20 rows is taken to mean more may follow.
                            // Fewer rows, or null data, end paging.
                            boolean canLoadMore = (response.getData() == null ? 0 : response.getData().size()) == 20;
                            showDatas(response.getData(), requestPage == 0, canLoadMore);
                        } else {
                            // After a rejected load-more, page goes back one step only while it
                            // still equals requestPage. Example: page 4 is rejected, so page
                            // becomes 3 and the next load-more requests page 4 again.
                            if (requestPage > 0 && page == requestPage) {
                                page--;
                                // Per the recycler library's loadMoreFinish(dataEmpty, hasMore),
                                // this reports more as available so load-more can be tried again.
                                mRecyclerView.loadMoreFinish(false, true);
                            }
                            mActivity.toasty(response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Page is rolled back after a failed load-more, so the next load-more
                        // retries the same page.
                        mRefreshLayout.setRefreshing(false);
                        if (requestPage > 0 && page == requestPage) {
                            page--;
                            mRecyclerView.loadMoreFinish(false, true);
                        }
                        mActivity.toasty("获取供应商失败: " + e.getLocalizedMessage());
                    }
                });
    }

    private void showDatas(List<InstrumentCompany> list, boolean clear, boolean canLoadMore) {
        mRefreshLayout.setRefreshing(false);
        // clear is true only for page 0 replies, so a refresh replaces the rows and load-more
        // appends to them.
        if (clear) {
            mAdapter.clearDatas();
        }
        mAdapter.addDatas(list);
        // The first argument flags an empty page; the second decides whether the footer keeps
        // offering more.
        mRecyclerView.loadMoreFinish(list == null || list.isEmpty(), canLoadMore);
    }

    @Override
    public void onItemClick(View itemView, int position) {
        InstrumentCompany company = mAdapter.getItem(position);
        // The supplier detail screen takes the company's userid as a string.
        SupplierDetailActivity.open(this, String.valueOf(company.getUserid()));
    }
}
