/*
 * Lists the logged-in user's B2B enquiries in pages of 20 and supports pull-to-refresh, load-more,
 * tapping an item to open its detail, and swipe-to-delete. Refresh sets page to 0, and load-more
 * increments it. Both call loadDatas, which captures the page at request time so each response can
 * tell whether it is a first page and can roll page back on failure. A successful delete reloads
 * from the first page. Each successful response also stores that response's item ids through
 * LoginUserMgr.
 */
package com.garredor.activity.user.msg;

import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.cc.base.BaseFragment;
import com.cc.core.ApiSubscriberCallBack;
import com.cc.utils.AppUtil;
import com.cc.utils.rxjava.RxUtil;
import com.garredor.R;
import com.garredor.adapter.MessageB2BAdapter;
import com.garredor.bean.entity.B2BEnquiries;
import com.garredor.core.ApiManager;
import com.garredor.core.BaseResponse;
import com.garredor.interfaces.SwipeDeleteItemClickListener;
import com.garredor.utils.ExpoUtil;
import com.garredor.utils.LoginUserMgr;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MessageB2BFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,SwipeMenuRecyclerView.LoadMoreListener, SwipeItemClickListener {

    private MessageB2BAdapter mAdapter;
    /**
     * page is the zero-based page index. The request offset is page*20, so page 2 asks for items
     * 40 to 59.
     */
    private int page;

    @BindView(R.id.refresh_layout) SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview) SwipeMenuRecyclerView mRecyclerView;

    @Override
    protected int getInflaterId() {
        return R.layout.fragment_refresh_recycler_view;
    }

    @Override
    protected void initView() {
        // The trailing true is passed on to AppUtil's setup for this list. The other screen in
        // this package calls the overload without it.
        AppUtil.initRefreshRecyclerView(mActivity,mRefreshLayout,mRecyclerView, true);
        mRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLoadMoreListener(this);
        mRecyclerView.setSwipeItemClickListener(this);

        // Each row gets a swipe menu with a delete item. The click listener turns a tap on that
        // item into a delete request for that row's enquiry.
        mRecyclerView.setSwipeMenuCreator(ExpoUtil.getSwipeDeleteMenu(mActivity));
        mRecyclerView.setSwipeMenuItemClickListener(ExpoUtil.getSwipeDeleteItemClickListener(new SwipeDeleteItemClickListener() {
            @Override
            public void onItemDeleteClick(int position) {
                B2BEnquiries b2b = mAdapter.getItem(position);
                deleteEnquiries(b2b.getItemid());
            }
        }));

        mAdapter=new MessageB2BAdapter(mActivity);
        mRecyclerView.setAdapter(mAdapter);

        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The spinner and the page reset both run inside the delayed task, so a refresh takes
        // effect 200 ms later on the UI thread.
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                page=0;
                loadDatas();
            }
        }, 200);
    }

    @Override
    public void onLoadMore() {
        // Advances before the request; a failed load-more steps page back, so the next
        // load-more retries that page.
        page++;
        loadDatas();
    }

    private void loadDatas() {
        // With no B2B user id, no request is made and only the spinner is stopped.
        if(TextUtils.isEmpty(LoginUserMgr.getInstance().getBhUserId())) {
            mRefreshLayout.setRefreshing(false);
            return;
        }

        // requestPage is frozen here, because page may change before the response arrives, for
        // example when a refresh resets it to 0.
        final int requestPage = page;
        ApiSubscriberCallBack<BaseResponse<List<B2BEnquiries>>> subscriber = new ApiSubscriberCallBack<BaseResponse<List<B2BEnquiries>>>() {
            @Override
            public void onSuccess(BaseResponse<List<B2BEnquiries>> rsp) {
                mRefreshLayout.setRefreshing(false);
                if(rsp.isSuccess()) {
                    //每次刷新时记录下B2B的消息id列表
                    List<Integer> ids = new ArrayList<>();
                    if(rsp.getData() != null) {
                        for(B2BEnquiries enquiries : rsp.getData()) {
                            // Integer.valueOf parses each item id as a decimal number, so every id
                            // returned by the server must be numeric text.
                            ids.add(Integer.valueOf(enquiries.getItemid()));
                        }
                    }
                    // This also runs for load-more responses and then passes only that page's ids.
                    LoginUserMgr.getInstance().setB2BmessageIds(ids);

                    int size = rsp.getData() == null?0:rsp.getData().size();
                    // A full page of 20 is taken to mean more may follow. For example, 20 items
                    // allow another load-more, while 7 items mark the end.
                    boolean hasMore = size == 20;
                    showDatas(rsp.getData(), requestPage==0,hasMore);
                } else {
                    onLoadFailed(requestPage);
                    mActivity.toasty(rsp.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable e) {
                mRefreshLayout.setRefreshing(false);
                onLoadFailed(requestPage);
                mActivity.toasty("获取失败: "+e.getLocalizedMessage());
            }
        };

        // Pages by offset and count: offset page*20, limit 20.
        ApiManager.getInstance().getCPhIApiService()
                .getEnquiries(LoginUserMgr.getInstance().getBhUserId(), page*20, 20)
                .compose(RxUtil.<BaseResponse<List<B2BEnquiries>>>applySchedulers())
                .subscribe(subscriber);
    }

    private void onLoadFailed(int requestPage) {
        // Rolls back only for a load-more whose page is still current. If a refresh has since
        // reset page to 0, the failed response leaves it alone. Page 0 failures skip the load-more
        // reset.
        if(requestPage > 0 && page == requestPage) {
            page--;
            mRecyclerView.loadMoreFinish(false, true);
        }
    }

    private void showDatas(List<B2BEnquiries> list, boolean isRefresh,boolean hasMore) {
        // Only a first-page response clears the existing rows. Later pages are appended.
        if(isRefresh) {
            mAdapter.clearDatas();
        }
        mAdapter.addDatas(list);
        // An empty or null page is reported to the list as empty data, along with whether more may
        // follow.
        mRecyclerView.loadMoreFinish(list == null || list.isEmpty(), hasMore);
    }

    @Override
    public void onItemClick(View v, int position) {
        B2BEnquiries b2b = mAdapter.getItem(position);
        B2BEnquiriesDetailActivity.open(mActivity, b2b);
    }

    private void deleteEnquiries(String id) {
        mActivity.showDialog();
        ApiManager.getInstance().getCPhIApiService().deleteEnquiries(LoginUserMgr.getInstance().getBhUserId(), id)
                .compose(RxUtil.<BaseResponse>applySchedulers())
                .subscribe(new ApiSubscriberCallBack<BaseResponse>() {

                    @Override
                    public void onSuccess(BaseResponse rsp) {
                        mActivity.closeDialog();
                        if (rsp.isSuccess()) {
                            // After a delete the list is reloaded from page 0 rather than removing
                            // the row locally.
                            onRefresh();
                        } else {
                            mActivity.toasty(rsp.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mActivity.closeDialog();
                        mActivity.toasty("删除失败: " + e.getLocalizedMessage());
                    }
                });
    }
}
