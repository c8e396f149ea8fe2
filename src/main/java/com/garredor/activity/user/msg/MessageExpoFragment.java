/*
 * Shows the logged-in user's expo messages in a pull-to-refresh swipe list. initView wires the
 * refresh listener, the item-click listener, an empty-view header and the adapter, then calls
 * onRefresh, which runs loadDatas after a 200 ms delay. loadDatas shows the spinner and requests
 * messages for the login user id. A successful response passes every message's rid to LoginUserMgr
 * and then hands the list to the adapter. An error response or a failure hides the spinner and
 * shows a toast.
 */
package com.garredor.activity.user.msg;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.BindView;

import com.cc.base.BaseFragment;
import com.cc.core.ApiSubscriberCallBack;
import com.cc.utils.AppUtil;
import com.cc.utils.rxjava.RxUtil;
import com.garredor.R;
import com.garredor.adapter.MessageExpoAdapter;
import com.garredor.bean.entity.ExpoMessage;
import com.garredor.core.ApiManager;
import com.garredor.core.BaseResponse;
import com.garredor.utils.LoginUserMgr;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MessageExpoFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener
        , SwipeItemClickListener{

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView mRecyclerView;

    private MessageExpoAdapter mAdapter;

    @Override
    protected void initView() {
        AppUtil.initRefreshRecyclerView(mActivity,mRefreshLayout, mRecyclerView,true);
        mRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setSwipeItemClickListener(this);

        mRecyclerView.addHeaderView(AppUtil.createEmptyView(mActivity));

        mAdapter = new MessageExpoAdapter(mActivity);
        mRecyclerView.setAdapter(mAdapter);

        // Loads as soon as the view is ready rather than waiting for onLazyLoadOnce, which only
        // calls the base class.
        onRefresh();
    }

    @Override
    protected void onLazyLoadOnce() {
        super.onLazyLoadOnce();
    }

    @Override
    public void onRefresh() {
        // Posting with a 200 ms delay makes loadDatas run later on the UI thread. Each call posts
        // its own request, and nothing merges repeated refreshes.
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadDatas();
            }
        },200);
    }

    private void loadDatas() {

        // Set here as well as by the swipe gesture, so the first, programmatic load also shows the
        // spinner. Both callbacks clear it again.
        mRefreshLayout.setRefreshing(true);

        ApiSubscriberCallBack subscriber = new ApiSubscriberCallBack<BaseResponse<List<ExpoMessage>>>() {

            @Override
            public void onSuccess(BaseResponse<List<ExpoMessage>> response) {
                mRefreshLayout.setRefreshing(false);

                if (response.isSuccess()){

                    //记录所有消息id
                    List<Integer> ids = new ArrayList<>();
                    // A successful response with null data is treated as an empty list.
                    List<ExpoMessage> datas = response.getData() != null
                            ? response.getData() : new ArrayList<ExpoMessage>();
                    for (ExpoMessage message : datas) {
                        ids.add(message.getRid());
                    }
                    // Passes the ids of this response, so rids 5 and 9 give [5, 9]. A successful
                    // response with no messages passes an empty list.
                    LoginUserMgr.getInstance().setExpomessageIds(ids);

                    mAdapter.fillDatas(datas);
                }else {
                    mActivity.toasty(response.getMessage());
                }

            }

            @Override
            public void onFailure(Throwable e) {
                mRefreshLayout.setRefreshing(false);
                mActivity.toasty("获取展会消息失败: " + e.getLocalizedMessage());
            }
        };

        // Requests expo messages keyed by the login user id. The callbacks touch views, so the
        // scheduling from RxUtil.applySchedulers must deliver them on the UI thread.
        ApiManager.getInstance().getApiService()
                .getExpoMessage(LoginUserMgr.getInstance().getLoginUserId())
                .compose(RxUtil.applySchedulers())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }

    @Override
    protected int getInflaterId() {
        return R.layout.fragment_refresh_recycler_view;
    }

    /**
     * Taps on list items are received and ignored.
     */
    @Override
    public void onItemClick(View itemView, int position) {

    }
}
