/*
 * Shows a paged, pull-to-refresh list of the meetings for the logged-in user. The request carries
 * only the user id from LoginUserMgr and a page index. A refresh resets page to 0 after a 200 ms
 * delay, and load-more increments it; both call loadDatas. Its callbacks either replace or extend
 * the adapter's list and report to the recycler view whether more can load. A failed load-more
 * steps page back. Rows are not clickable here, since no item click listener is set.
 */
package com.garredor.activity.expo.meeting;

import android.support.v4.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.cc.base.BaseFragment;
import com.cc.core.ApiSubscriberCallBack;
import com.cc.utils.AppUtil;
import com.cc.utils.rxjava.RxUtil;
import com.garredor.R;
import com.garredor.adapter.RemindAdapter;
import com.garredor.bean.meeting.Remind;
import com.garredor.core.ApiManager;
import com.garredor.core.BaseResponse;
import com.garredor.utils.LoginUserMgr;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ExpoRemindFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, SwipeMenuRecyclerView.LoadMoreListener {

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView mRecyclerView;

    /**
     * This is created in initView and read by the callbacks; a refresh clears it and each
     * successful response appends to it.
     */
    private RemindAdapter mAdapter;

    public static ExpoRemindFragment getInstance() {
        return new ExpoRemindFragment();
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
        mAdapter = new RemindAdapter(mActivity);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * The first time the fragment is lazily loaded, it triggers a refresh, which fetches page 0.
     */
    @Override
    protected void onLazyLoadOnce() {
        super.onLazyLoadOnce();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The 200 ms delay means the views may be unbound by the time run() executes, hence the
        // null check on mRefreshLayout.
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
        // The page is restored if this request fails, so the next attempt asks for the same page.
        page++;
        loadDatas();
    }

    /**
     * Zero-based page index, shared by onRefresh, onLoadMore and the request callbacks.
     */
    private int page;

    private void loadDatas() {
        // This captures the page this request asked for, so the callbacks act on the right page
        // even if page is changed by a later refresh or load-more before the response arrives.
        final int requestPage = page;
        ApiManager.getInstance()
                .getMeetingApiService()
                .getMyMeeting(LoginUserMgr.getInstance().getBhUserId(), page)
                .compose(RxUtil.<BaseResponse<List<Remind>>>applySchedulers())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResponse<List<Remind>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<Remind>> response) {
                        // A null view means the fragment's views were unbound while the request
                        // was running, so the result is dropped.
                        if (mRefreshLayout == null) return;
                        //刷新加载完成
                        mRefreshLayout.setRefreshing(false);
                        if (response.isSuccess()) {
                            List<Remind> data = response.getData();
                            // Only a first-page response clears the old rows; later pages are
                            // appended.
                            if (requestPage == 0) {
                                mAdapter.clearDatas();
                            }
                            mAdapter.addDatas(data);
                            // More items remain when page info is present and the adapter holds
                            // fewer rows than totalcount. For example, with 10 of 12 that is true,
                            // and with 12 of 12 it is false.
                            boolean more = response.getPage() != null
                                    && mAdapter.getItemCount() < response.getPage().getTotalcount();
                            mRecyclerView.loadMoreFinish(data == null || data.isEmpty(), more);
                        } else {
                            // A failed load-more restores the previous page and leaves load-more
                            // enabled, but only if no other call has moved page since. A failed
                            // refresh leaves page at 0.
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
                        //刷新加载完成
                        mRefreshLayout.setRefreshing(false);
                        if (requestPage > 0 && page == requestPage) {
                            page--;
                            mRecyclerView.loadMoreFinish(false, true);
                        }
                        mActivity.toasty("获取数据失败: " + e.getLocalizedMessage());
                    }
                });
    }
}
