/*
 * Shows one tab's paged list of the logged-in user's purchase requests, keeping only automatic or
 * only manual entries according to the type argument. Pull-to-refresh and the first lazy load
 * reset page to 0, and load-more advances it. Both go through loadDatas, which asks the API for 20
 * rows at offset page*20. The callbacks hand the raw page to showDatas, which replaces or appends
 * rows and tells the list whether more may follow. Tapping a row opens its detail, with contact
 * fields hidden for the automatic tab.
 */
package com.garredor.activity.b2b.purchase;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.cc.base.BaseFragment;
import com.cc.core.ApiSubscriberCallBack;
import com.cc.utils.AppUtil;
import com.cc.utils.rxjava.RxUtil;
import com.garredor.R;
import com.garredor.adapter.MyPurchaseAdapter;
import com.garredor.bean.entity.MyBuy;
import com.garredor.core.ApiManager;
import com.garredor.core.BaseResponse;
import com.garredor.utils.LoginUserMgr;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的求购列表
 */
public class MyPurchaseFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, SwipeMenuRecyclerView.LoadMoreListener, SwipeItemClickListener {
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView mRecyclerView;

    private MyPurchaseAdapter mAdapter;
    /**
     * Zero-based page index shared by refresh, load-more and the request callbacks.
     */
    private int page;

    /**
     * type 1 keeps automatic entries and type 2 the others. It is stored in the arguments, so it
     * survives fragment re-creation.
     */
    public static MyPurchaseFragment getInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        MyPurchaseFragment instance = new MyPurchaseFragment();
        instance.setArguments(args);
        return instance;
    }

    @Override
    protected int getInflaterId() {
        return R.layout.fragment_refresh_recycler_view;
    }

    @Override
    protected void initView() {
        AppUtil.initRefreshRecyclerView(mActivity, mRefreshLayout, mRecyclerView, true);
        mRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLoadMoreListener(this);
        mRecyclerView.setSwipeItemClickListener(this);
        mRecyclerView.addHeaderView(AppUtil.createEmptyView(mActivity));
        mAdapter = new MyPurchaseAdapter(mActivity);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onLazyLoadOnce() {
        super.onLazyLoadOnce();
        // The first visible load reuses the refresh path, so it also starts at page 0.
        onRefresh();
    }

    @Override
    public void onRefresh() {//下拉刷新
        // The reset runs 200 ms later. The null check covers a view that was unbound in the
        // meantime. The spinner is turned on by hand because this path also serves the lazy load.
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
    public void onLoadMore() {//加载更多
        // page rises before the request and a failed load-more steps it back, so the next
        // attempt retries that page.
        page++;
        loadDatas();
    }

    private void loadDatas() {
        // With no logged-in user id, nothing is requested. Only the spinner is stopped, and page
        // keeps its value.
        if (TextUtils.isEmpty(LoginUserMgr.getInstance().getBhUserId())) {
            mRefreshLayout.setRefreshing(false);
            return;
        }
        // Snapshot of the page this request is for. The callbacks compare it with page to tell
        // first-page results and stale requests apart.
        final int requestPage = page;
        // Offset and size use the same page size of 20, so page 3 asks for rows 60 to 79.
        ApiManager.getInstance().getCPhIApiService()
                .myBuy(LoginUserMgr.getInstance().getBhUserId(), page * 20, 20)
                .compose(RxUtil.<BaseResponse<List<MyBuy>>>applySchedulers())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResponse<List<MyBuy>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<MyBuy>> response) {
                        // The views may be unbound before the response arrives, and in that case
                        // the result is dropped.
                        if (mRefreshLayout == null) return;
                        mRefreshLayout.setRefreshing(false);
                        if (response.isSuccess()) {
                            List<MyBuy> list = response.getData();
                            // A full page of 20 means more may follow. A page of 15 rows, null or
                            // an empty list ends paging.
                            boolean hasMore = ((list == null ? 0 : list.size()) == 20);
                            showDatas(list, requestPage == 0, hasMore);
                        } else {
                            // Rolls back only if no refresh has reset page in the meantime. For
                            // example, a failed page 2 with page still at 2 returns it to 1, so
                            // the next load-more retries page 2. After a refresh, page is 0 and is
                            // left alone.
                            if (requestPage > 0 && page == requestPage) {
                                page--;
                                mRecyclerView.loadMoreFinish(false, true);
                            }
                            mActivity.toasty(response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (mRefreshLayout == null) return;
                        mRefreshLayout.setRefreshing(false);
                        if (requestPage > 0 && page == requestPage) {
                            page--;
                            mRecyclerView.loadMoreFinish(false, true);
                        }
                        // For a first-page failure, only the spinner stops and the message is
                        // shown.
                        mActivity.toasty("获取我的采购失败: " + e.getLocalizedMessage());
                    }
                });
    }

    /**
     * clear means this is the first page, so existing rows are replaced rather than appended.
     */
    private void showDatas(List<MyBuy> list, boolean clear, boolean hasMore) {
        mRefreshLayout.setRefreshing(false);//停止刷新
        if (clear) mAdapter.clearDatas();//清空旧数据
        List<MyBuy> typeDatas = new ArrayList<>();
        // A missing type defaults to 1, the automatic filter. Any value other than 1 or 2 keeps no
        // rows.
        int type = getArguments().getInt("type", 1);
        if (list != null)
            for (MyBuy data : list) {
                if (1 == type) {
                    if ("自动".equals(data.getMethods())) typeDatas.add(data);
                } else if (2 == type) {
                    if (!"自动".equals(data.getMethods())) typeDatas.add(data);
                }
            }
        mAdapter.addDatas(typeDatas);
        // Emptiness and hasMore come from the unfiltered page. So a full page whose rows all
        // belong to the other tab adds nothing here but still allows load-more.
        mRecyclerView.loadMoreFinish((list == null || list.isEmpty()), hasMore);
    }

    @Override
    public void onItemClick(View itemView, int position) {
        MyBuy data = (MyBuy) mAdapter.getItem(position);
        int type = getArguments().getInt("type", 1);
        // Only the automatic tab passes true, which hides the contact rows on the detail screen.
        MyPurchaseDetailActivity.open(mActivity, data, 1 == type);
    }
}
