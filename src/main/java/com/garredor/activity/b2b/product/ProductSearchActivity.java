/*
 * Shows product search results for the keyword carried in the launching intent, as a
 * pull-to-refresh list that loads pages of 20. onCreate wires the refresh layout, load-more and
 * item-click listeners and the adapter, then calls onRefresh. After 200 ms, onRefresh resets page
 * to 0 and calls loadDatas. loadDatas captures the page at request time and asks for offset
 * page*20 with limit 20. On success showProductsDatas replaces or appends rows; on failure a
 * load-more page is rolled back. Tapping a row opens the detail screen for that product's item id.
 */
package com.garredor.activity.b2b.product;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cc.base.BaseActivity;
import com.cc.core.ApiSubscriberCallBack;
import com.cc.utils.AppUtil;
import com.cc.utils.rxjava.RxUtil;
import com.garredor.R;
import com.garredor.adapter.ProductAdapter;
import com.garredor.bean.entity.Product;
import com.garredor.core.ApiManager;
import com.garredor.core.BaseResponse;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ProductSearchActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        SwipeMenuRecyclerView.LoadMoreListener, SwipeItemClickListener {

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView mRecyclerView;
    @BindView(R.id.empty_view_activity)
    TextView mEmptyTextView;

    private ProductAdapter mAdapter;
    /**
     * Zero-based page index: reset to 0 by onRefresh and advanced by onLoadMore. The request
     * offset is page*20, so page 2 asks for items 40 to 59.
     */
    private int page;

    /**
     * Starts the search screen through the caller's forward method. The keyword goes in the
     * "keyword" extra, which loadDatas reads back on every request, so one activity instance
     * always searches the same keyword.
     */
    public static void open(BaseActivity activity, String keyword) {
        Intent intent = new Intent(activity, ProductSearchActivity.class);
        intent.putExtra("keyword", keyword);
        activity.forward(intent);
    }

    @Override
    protected void initNaviHeadView() {
        addTextViewByIdAndStr(R.id.navi_title_txt, "搜索结果");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_refresh_recycler_view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtil.initRefreshRecyclerView(this, mRefreshLayout, mRecyclerView, true);
        mRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLoadMoreListener(this);

        mAdapter = new ProductAdapter(this);
        mRecyclerView.setSwipeItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);

        // Triggers the first load so results appear without a pull gesture.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The reset and the load both run inside the delayed task, 200 ms later, so page stays at
        // its old value until the task runs.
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
        // page is advanced before the request and rolled back on failure, so a failed load-more
        // retries that page next time.
        page++;
        loadDatas();
    }

    private void loadDatas() {
        // Snapshot of the page this request is for. The callbacks compare it with the live page
        // field because a refresh or another load-more may change page before the response
        // arrives.
        final int requestPage = page;
        ApiSubscriberCallBack callBack = new ApiSubscriberCallBack<BaseResponse<List<Product>>>() {
            @Override
            public void onSuccess(BaseResponse<List<Product>> response) {
                mRefreshLayout.setRefreshing(false);

                if (response.isSuccess()) {
                    int size = response.getData() == null ? 0 : response.getData().size();
                    // A full page of exactly 20 is taken as a sign that more may follow; a short
                    // or empty page ends load-more. A request for page 0 makes this result replace
                    // the list rather than append.
                    showProductsDatas(response.getData(), requestPage == 0, size == 20);
                } else {
                    // Rolls back only for a load-more (page above 0) when nothing has moved page
                    // since. For example, a failed request for page 3 sets page back to 2, so the
                    // next onLoadMore asks for page 3 again. loadMoreFinish(false, true) reports a
                    // non-empty list with more to load, so load-more stays enabled.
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
                if (requestPage > 0 && page == requestPage) {
                    page--;
                    mRecyclerView.loadMoreFinish(false, true);
                }
                mActivity.toasty("搜索产品失败: " + e.getLocalizedMessage());
            }
        };

        // Offset page*20 with limit 20 matches the full-page check of 20 in onSuccess.
        ApiManager.getInstance().getCPhIApiService().searchProducts(getIntent().getStringExtra("keyword"),
                page * 20, 20)
                .compose(RxUtil.<BaseResponse<List<Product>>>applySchedulers())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack);
    }

    /**
     * clear is true only for a page 0 result. loadMoreFinish receives whether this batch was null
     * or empty and whether more may follow.
     */
    private void showProductsDatas(List<Product> list, boolean clear, boolean hasMore) {
        mRefreshLayout.setRefreshing(false);

        if (clear) {
            mAdapter.clearDatas();
        }
        mAdapter.addDatas(list);
        mRecyclerView.loadMoreFinish(list == null || list.isEmpty(), hasMore);

        // The empty message is shown only when a fresh search returned an empty list. A null list,
        // or an empty load-more page, hides it.
        if (clear && list != null && list.size() == 0) {
            mEmptyTextView.setVisibility(View.VISIBLE);
        } else {
            mEmptyTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // position indexes the adapter's items, and the product's item id is passed to the detail
        // screen.
        Product item = (Product) mAdapter.getItem(position);
        ProductDetailActivity.open(this, item.getItemid());
    }
}
