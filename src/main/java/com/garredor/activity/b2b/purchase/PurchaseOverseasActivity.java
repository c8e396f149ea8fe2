/*
 * Shows a pull-to-refresh, paged list of overseas purchase requests and opens the quote screen for
 * a tapped entry. onCreate wires the refresh layout and recycler view to this activity and a
 * PurchaseOverseasAdapter, then starts the first load through onRefresh. Pull-to-refresh resets
 * the shared page counter to 0 and load-more raises it. Both end in loadDatas, which requests 20
 * items for that page and hands a good reply to showDatas, or rolls the counter back when a
 * load-more fails. The view fields are filled in by the companion binding class.
 */
package com.garredor.activity.b2b.purchase;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.BindView;

import com.cc.core.ApiSubscriberCallBack;
import com.cc.utils.AppUtil;
import com.cc.utils.rxjava.RxUtil;
import com.garredor.R;
import com.garredor.activity.main.BaseAppActivity;
import com.garredor.adapter.PurchaseOverseasAdapter;
import com.garredor.bean.entity.BuyOversea;
import com.garredor.core.ApiManager;
import com.garredor.core.BaseResponse;
import com.garredor.interfaces.OnItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 海外采购
 */

public class PurchaseOverseasActivity extends BaseAppActivity implements
        SwipeRefreshLayout.OnRefreshListener, SwipeMenuRecyclerView.LoadMoreListener,
        OnItemClickListener {

    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    /**
     * Holds every loaded page; it is cleared only when a reply for page 0 arrives.
     */
    private PurchaseOverseasAdapter mAdapter;
    /**
     * Zero-based index of the latest page requested, shared by refresh, load-more and the reply
     * callbacks.
     */
    private int page;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_refresh_recycler_view;
    }

    @Override
    protected void initNaviHeadView() {
        addTextViewByIdAndStr(R.id.navi_title_txt, "海外采购");
    }

    // 导航栏右边 -> 采购消息
    @Override
    public void onNaviRightClick(View v) {
        super.onNaviRightClick(v);
        // Opens the purchase message list after the parent handler has run.
        forward(PurchaseMessageActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 初始化RecyclerView
        AppUtil.initRefreshRecyclerView(mActivity, mRefreshLayout, mRecyclerView, true);
        // Both gestures call back into this activity, so refresh and load-more share one page
        // counter.
        mRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLoadMoreListener(this);
        mAdapter = new PurchaseOverseasAdapter(this);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        // 加载数据
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Posted to run on the main thread 200 ms later; the spinner turns on and the counter
        // resets to 0 then, not at the moment onRefresh is called.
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
        // The page is raised before the request and lowered again on failure, so a failed
        // load-more requests the same page on the next attempt.
        page++;
        loadDatas();
    }

    private void loadDatas() {
        // Captured so the callbacks know which page this reply belongs to, even if page changes
        // before the reply arrives.
        final int requestPage = page;
        // The page size of 20 here is the same number onSuccess checks to decide whether more
        // pages exist.
        ApiManager.getInstance()
                .getCPhIApiService()
                .getBuyOverseas(page, 20)
                .compose(RxUtil.applySchedulers())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResponse<List<BuyOversea>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<BuyOversea>> response) {
                        mRefreshLayout.setRefreshing(false);
                        if (response.isSuccess()) {
                            int dataSize = response.getData() == null ? 0 : response.getData().size();
                            // A full page means more may follow: 20 items gives hasMore true,
                            // while 7 items or a null list gives false and ends load-more.
                            boolean hasMore = dataSize == 20;
                            // The page-0 check uses the page this request asked for, so a refresh
                            // issued meanwhile does not change how this reply is shown.
                            showDatas(response.getData(), requestPage == 0, hasMore);
                        } else {
                            // Rolls back only a load-more that is still the latest request; if a
                            // refresh reset page to 0 or another load-more moved it, page is left
                            // alone. Example: page 3 fails while page is 3, so page returns to 2
                            // and the next load-more asks for 3 again.
                            if (requestPage > 0 && page == requestPage) {
                                page--;
                                // Reports the load as non-empty with more to come, so load-more
                                // stays available for a retry.
                                mRecyclerView.loadMoreFinish(false, true);
                            }
                            // A failed refresh, where the request page is 0, only shows the
                            // message and leaves the list's old items in place.
                            mActivity.toasty(response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mRefreshLayout.setRefreshing(false);
                        // Same rollback rule as in the unsuccessful-reply branch of onSuccess.
                        if (requestPage > 0 && page == requestPage) {
                            page--;
                            mRecyclerView.loadMoreFinish(false, true);
                        }
                        mActivity.toasty("获取海外采购失败: " + e.getLocalizedMessage());
                    }
                });
    }

    private void showDatas(List<BuyOversea> datas, boolean clearDatas, boolean hasMore) {
        mRefreshLayout.setRefreshing(false);
        // A page-0 reply replaces the list; later pages are appended.
        if (clearDatas) {
            mAdapter.clearDatas();
        }
        mAdapter.addDatas(datas);
        // A null or empty page is reported as empty data, along with whether a full page came
        // back.
        mRecyclerView.loadMoreFinish(datas == null || datas.isEmpty(), hasMore);
    }

    @Override
    public void onItemClick(int position) {
        // The position indexes the adapter's list; the entry's company becomes the quote
        // recipient, and its item id is passed as text.
        BuyOversea data = mAdapter.getItem(position);
        QuoteActivity.open(this, data.getCompany(), String.valueOf(data.getItemid()));
    }
}
