/*
 * Shows system messages in a pull-to-refresh swipe list, following the same flow as the expo list.
 * initView wires the listeners and the adapter, then calls onRefresh, which runs loadDatas after
 * 200 ms. loadDatas requests messages keyed by LoginUserMgr's identify value. On success the
 * message ids are recorded through LoginUserMgr and the list goes to the adapter; otherwise the
 * server message or the failure text is shown as a toast.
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
import com.garredor.adapter.MessageSysAdapter;
import com.garredor.bean.entity.SysMessage;
import com.garredor.core.ApiManager;
import com.garredor.core.BaseResponse;
import com.garredor.utils.LoginUserMgr;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MessageSysFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener
        , SwipeItemClickListener {

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView mRecyclerView;

    private MessageSysAdapter mAdapter;

    @Override
    protected void initView() {
        AppUtil.initRefreshRecyclerView(mActivity,mRefreshLayout, mRecyclerView, true);
        mRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setSwipeItemClickListener(this);

        mAdapter = new MessageSysAdapter(mActivity);
        mRecyclerView.setAdapter(mAdapter);

        // Triggers the first load as soon as the view is ready; onLazyLoadOnce adds nothing beyond
        // the base class.
        onRefresh();
    }

    @Override
    protected void onLazyLoadOnce() {
        super.onLazyLoadOnce();
    }

    @Override
    public void onRefresh() {
        // The 200 ms delayed post runs loadDatas later on the UI thread. Each swipe or call posts
        // its own request.
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadDatas();
            }
        },200);
    }

    private void loadDatas() {

        // Shown for swipe-started and programmatic refreshes alike; every callback path clears it.
        mRefreshLayout.setRefreshing(true);

        ApiSubscriberCallBack subscriber = new ApiSubscriberCallBack<BaseResponse<List<SysMessage>>>() {

            @Override
            public void onSuccess(BaseResponse<List<SysMessage>> response) {
                mRefreshLayout.setRefreshing(false);

                if (response.isSuccess()) {

                    // Ids are recorded only when data is present. With null data the LoginUserMgr
                    // setter is not called at all.
                    if (response.getData() != null) {
                        //记录所有消息id
                        List<Integer> ids = new ArrayList<>();
                        for (SysMessage message : response.getData()) {
                            ids.add(message.getId());
                        }
                        LoginUserMgr.getInstance().setSysmessages(ids);
                    }


                    // Runs for every successful response, including one whose data is null.
                    mAdapter.fillDatas(response.getData());

                } else {
                    mActivity.toasty(response.getMessage());
                }

            }

            @Override
            public void onFailure(Throwable e) {
                mRefreshLayout.setRefreshing(false);
                mActivity.toasty("获取系统消息失败: " + e.getLocalizedMessage());
            }
        };

        // Unlike the expo list, this uses getIdentify() rather than the login user id as the
        // request key.
        ApiManager.getInstance().getApiService()
                .getSysMessage(LoginUserMgr.getInstance().getIdentify())
                .compose(RxUtil.applySchedulers())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }

    @Override
    protected int getInflaterId() {
        return R.layout.fragment_refresh_recycler_view;
    }

    @Override
    public void onItemClick(View itemView, int position) {

    }
}
