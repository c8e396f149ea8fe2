/*
 * Lists the user's orders for one status, lets a row be opened, and on status 0 allows
 * swipe-delete. Orders come from queryOrders for the login user id and are stored in the shared
 * OrderMgr. Each page shows OrderMgr.getOrders(status), refilled after a load and whenever the
 * page becomes visible. A delete calls deleteOrder and then reloads through onRefresh. Tapping a
 * row opens OrderDetailActivity with that order.
 */
package com.garredor.activity.user.order;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.BindView;

import com.cc.base.BaseFragment;
import com.cc.core.ApiSubscriberCallBack;
import com.cc.utils.AppUtil;
import com.cc.utils.rxjava.RxUtil;
import com.garredor.R;
import com.garredor.adapter.ProductAdapter;
import com.garredor.bean.entity.Order;
import com.garredor.core.ApiManager;
import com.garredor.core.BaseResponse;
import com.garredor.interfaces.SwipeDeleteItemClickListener;
import com.garredor.utils.ExpoUtil;
import com.garredor.utils.LoginUserMgr;
import com.garredor.utils.OrderMgr;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

public class OrderListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        SwipeItemClickListener, SwipeDeleteItemClickListener {

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView mRecyclerView;

    private ProductAdapter mOrderAdapter;

    private int status;

    /**
     * Passes the status in the fragment arguments, which Android restores when it recreates the
     * fragment; initView reads it back.
     */
    public static OrderListFragment getInstance(int status) {
        Bundle args = new Bundle();
        args.putInt("status", status);
        OrderListFragment fragment = new OrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initView() {

        // Stored one lower than passed, so getInstance(1) gives status 0. That value chooses the
        // swipe-delete menu below and is what OrderMgr.getOrders receives.
        status = getArguments().getInt("status") - 1;

        AppUtil.initRefreshRecyclerView(mActivity, mRefreshLayout, mRecyclerView);
        mRefreshLayout.setOnRefreshListener(this);

        mRecyclerView.addHeaderView(AppUtil.createEmptyView(mActivity));

        mRecyclerView.setSwipeItemClickListener(this);

        // Only status 0 gets a swipe delete menu. Its click listener is built with this fragment
        // passed as the SwipeDeleteItemClickListener.
        if (status == 0) {
            mRecyclerView.setSwipeMenuItemClickListener(ExpoUtil.getSwipeDeleteItemClickListener(this));
            mRecyclerView.setSwipeMenuCreator(ExpoUtil.getSwipeDeleteMenu(mActivity));
        }

        mOrderAdapter = new ProductAdapter(mActivity);
        mRecyclerView.setAdapter(mOrderAdapter);
        // Fetches only when the shared cache holds no orders. Otherwise the cached list is shown
        // through onVisibleToUser without a request.
        if (OrderMgr.getOrderCount() == 0) {
            onRefresh();
        }
    }

    @Override
    protected void onVisibleToUser() {
        super.onVisibleToUser();
        // Refills from OrderMgr each time the page becomes visible, without a network request.
        updateList();
    }

    private void updateList() {
        mOrderAdapter.fillDatas(OrderMgr.getOrders(status));
    }

    @Override
    public void onRefresh() {
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadDatas();
            }
        }, 200);
    }


    private void loadDatas() {
        // The spinner is shown for programmatic refreshes too; both callbacks hide it.
        mRefreshLayout.setRefreshing(true);

        ApiSubscriberCallBack callBack = new ApiSubscriberCallBack<BaseResponse<List<Order>>>() {
            @Override
            public void onSuccess(BaseResponse<List<Order>> response) {
                mRefreshLayout.setRefreshing(false);

                if (response.isSuccess()) {
                    // The whole response list goes into OrderMgr before this page reads its own
                    // status's orders back from it.
                    OrderMgr.setOrders(response.getData());
                    updateList();
                } else {
                    mActivity.toasty(response.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable e) {
                mRefreshLayout.setRefreshing(false);
                mActivity.toasty("获取订单出错: " + e.getLocalizedMessage());
            }
        };

        // Unlike the message lists, only RxUtil.applySchedulers sets the threads here.
        ApiManager.getInstance().getApiService().queryOrders(LoginUserMgr.getInstance().getLoginUserId())
                .compose(RxUtil.applySchedulers())
                .subscribe(callBack);
    }

    @Override
    public void onItemDeleteClick(int position) {
        // The tapped position is used directly as the adapter index, and the item is cast to Order
        // to read its id.
        deleteOrder(((Order) mOrderAdapter.getItem(position)).getId());
    }

    private void deleteOrder(int orderId) {
        mActivity.showDialog();
        ApiSubscriberCallBack subscriberCallBack = new ApiSubscriberCallBack<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse response) {
                mActivity.closeDialog();
                if (response.isSuccess()) {
                    mActivity.toasty("删除成功");
                    // After a successful delete the list is reloaded from the server rather than
                    // removing the row locally.
                    onRefresh();
                } else {
                    mActivity.toasty(response.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable e) {
                mActivity.closeDialog();
                mActivity.toasty("删除订单出错: " + e.getLocalizedMessage());
            }

        };


        ApiManager.getInstance().getApiService()
                .deleteOrder(orderId)
                .compose(RxUtil.applySchedulers())
                .subscribe(subscriberCallBack);
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // The adapter item at the tapped position is sent to the detail screen, which reads it
        // back from the Intent.
        Order product = mOrderAdapter.getItem(position);
        OrderDetailActivity.open(mActivity, product);
    }

    @Override
    protected int getInflaterId() {
        return R.layout.fragment_refresh_recycler_view;
    }


}
