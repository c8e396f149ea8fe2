/*
 * Shows the full paged product list for one category, whose id arrives as an intent extra.
 * onCreate wires the refresh and load-more callbacks and then calls onRefresh for the first load.
 * onRefresh resets page to 0 and onLoadMore advances it, and both go through loadDatas, which asks
 * for 20 items per page. showDatas replaces the list for page 0 and appends for later pages.
 * Tapping a product opens its detail screen.
 */
package com.garredor.activity.b2b.instrument;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.cc.base.BaseActivity;
import com.cc.core.ApiSubscriberCallBack;
import com.cc.utils.AppUtil;
import com.cc.utils.rxjava.RxUtil;
import com.garredor.R;
import com.garredor.activity.b2b.product.ProductDetailActivity;
import com.garredor.activity.main.BaseAppActivity;
import com.garredor.adapter.InstrumentProductAdapter;
import com.garredor.bean.entity.InstrumentProduct;
import com.garredor.core.ApiManager;
import com.garredor.core.BaseResponse;
import com.garredor.interfaces.OnObjectItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class InstrumentProductListActivity extends BaseAppActivity implements SwipeRefreshLayout.OnRefreshListener,
        SwipeMenuRecyclerView.LoadMoreListener, OnObjectItemClickListener {

    public static void open(BaseActivity activity, int categoryId) {
        Intent intent = new Intent(activity, InstrumentProductListActivity.class);
        intent.putExtra("categoryId", categoryId);
        activity.forward(intent);
    }

    /**
     * Falls back to 0 when there is no intent or no categoryId extra, and the request then asks
     * for category 0.
     */
    private int getCategoryId() {
        if (getIntent() == null) {
            return 0;
        }
        return getIntent().getIntExtra("categoryId", 0);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_refresh_recycler_view;
    }

    @Override
    protected void initNaviHeadView() {
        addTextViewByIdAndStr(R.id.navi_title_txt, "更多产品");
    }

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView mRecyclerView;
    private InstrumentProductAdapter mAdapter;
    private int page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppUtil.initRefreshRecyclerView(mActivity, mRefreshLayout, mRecyclerView, true);
        mRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLoadMoreListener(this);

        mAdapter = new InstrumentProductAdapter(this);
        mAdapter.setOnObjectItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);

        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The reset and reload run after a 200 ms post on the list and also show the refresh
        // spinner. The first load from onCreate goes through this same delay.
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                page = 0;
                loadDatas();
            }
        }, 200L);
    }

    @Override
    public void onLoadMore() {
        // Pages are zero-based and move on before the request is made. A failed load-more rolls
        // the page back, so the next scroll retries that page.
        page++;
        loadDatas();
    }

    private void loadDatas() {
        // Captured so the callbacks know which page they answer even if page changes before they
        // run, for example when a pull to refresh resets it to 0.
        final int requestPage = page;
        ApiManager.getInstance().getCPhIApiService()
                .getInstrumentProducts(getCategoryId(), page, 20)
                .compose(RxUtil.<BaseResponse<List<InstrumentProduct>>>applySchedulers())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResponse<List<InstrumentProduct>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<InstrumentProduct>> response) {
                        mRefreshLayout.setRefreshing(false);
                        if (response.isSuccess()) {
                            int count = response.getData() == null ? 0 : response.getData().size();
                            // A full page means more may follow: 20 items gives true and 7 gives
                            // false. A last page of exactly 20 leads to one more request that
                            // comes back empty.
                            boolean hasMore = count == 20;
                            showDatas(response.getData(), requestPage == 0, hasMore);
                        } else {
                            // The rollback applies only to load-more requests and only while page
                            // still equals the requested value. A failed page 3 with page still at
                            // 3 goes back to 2, but a page already reset to 0 by a refresh stays
                            // at 0.
                            if (requestPage > 0 && page == requestPage) {
                                page--;
                                mRecyclerView.loadMoreFinish(false, true);
                            }
                            mActivity.toasty(response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mRefreshLayout.setRefreshing(false);
                        // The same guarded rollback as the unsuccessful-response branch.
                        if (requestPage > 0 && page == requestPage) {
                            page--;
                            mRecyclerView.loadMoreFinish(false, true);
                        }
                        mActivity.toasty("获取产品失败: " + e.getLocalizedMessage());
                    }
                });
    }

    private void showDatas(List<InstrumentProduct> datas, boolean isFirst, boolean hasMore) {
        mRefreshLayout.setRefreshing(false);
        // The first page clears the old rows, so a refresh replaces the list while later pages
        // append.
        if (isFirst) {
            mAdapter.clearDatas();
        }
        mAdapter.addDatas(datas);
        // The first argument is true when this page brought no items, either null or empty.
        mRecyclerView.loadMoreFinish(datas == null || datas.isEmpty(), hasMore);
    }

    @Override
    public void onItemClick(Object o) {
        InstrumentProduct item = (InstrumentProduct) o;
        ProductDetailActivity.open(InstrumentProductListActivity.this, String.valueOf(item.getItemid()));
    }
}
