/*
 * Shows the message thread of one B2B enquiry and lets the user post replies to it. The enquiry id
 * comes from the launching intent. Both the initial load and pull-to-refresh go through onRefresh,
 * which waits 200 ms and then calls fetchDetail to request the whole thread and hand it to the
 * adapter. sendChatMsg posts the input text. When the server accepts it, the input is cleared and
 * the thread is reloaded through the same refresh path, so a sent message shows up only after that
 * reload.
 */
package com.garredor.activity.user.msg;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.cc.base.BaseActivity;
import com.cc.core.ApiSubscriberCallBack;
import com.cc.utils.AppUtil;
import com.cc.utils.rxjava.RxUtil;
import com.garredor.R;
import com.garredor.adapter.MessageB2BConversionAdapter;
import com.garredor.bean.entity.B2BEnquiries;
import com.garredor.core.ApiManager;
import com.garredor.core.BaseResponse;
import com.garredor.utils.LoginUserMgr;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.List;

public class B2BEnquiriesConversionActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{

    /**
     * Starts this screen through the caller's forward method, passing the enquiry id under the
     * "enquiriesId" extra that getEnquiriesId reads back.
     */
    public static void open(BaseActivity activity, String enquiriesId) {
        Intent intent = new Intent(activity, B2BEnquiriesConversionActivity.class);
        intent.putExtra("enquiriesId", enquiriesId);
        activity.forward(intent);
    }

    @BindView(R.id.refresh_layout) SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview) SwipeMenuRecyclerView mRecyclerView;
    private MessageB2BConversionAdapter mAdapter;

    @BindView(R.id.et_chat_content) EditText etContent;

    /**
     * Returns "" when there is no intent, and null when the extra is absent. fetchDetail tests the
     * result with TextUtils.isEmpty, so both cases are treated as having no enquiry to load.
     */
    private String getEnquiriesId() {
        if (getIntent() == null) {
            return "";
        }
        return getIntent().getStringExtra("enquiriesId");
    }

    @Override
    protected void initNaviHeadView() {
        addTextViewByIdAndStr(R.id.navi_title_txt, "询盘消息");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on super.onCreate having already set the layout and filled the @BindView fields,
        // because the bound views are used straight away.
        AppUtil.initRefreshRecyclerView(mActivity, mRefreshLayout, mRecyclerView);
        mRecyclerView.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(this, R.color.transparent)));
        mRefreshLayout.setOnRefreshListener(this);

        mAdapter=new MessageB2BConversionAdapter(mActivity);
        mRecyclerView.setAdapter(mAdapter);

        // Runs the first load through the same delayed path as a swipe, so the opening load and a
        // manual refresh behave the same way.
        onRefresh();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_b2b_enquiries_chat;
    }

    @OnClick({R.id.tv_chat_send_btn})
    public void onBtnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_chat_send_btn:
                if(TextUtils.isEmpty(etContent.getText().toString())) {
                    return;
                }
                sendChatMsg();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // The fetch is posted with a 200 ms delay on the list view, so it runs on the UI thread
        // after the current callbacks have returned.
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                fetchDetail();
            }
        }, 200);
    }

    private void fetchDetail() {
        // With no enquiry id, only the spinner is stopped and no request is made.
        if(TextUtils.isEmpty(getEnquiriesId())) {
            mRefreshLayout.setRefreshing(false);
            return;
        }

        mRefreshLayout.setRefreshing(true);
        ApiManager.getInstance().getCPhIApiService().getEnquiriesInfo(getEnquiriesId())
                .compose(RxUtil.<BaseResponse<List<B2BEnquiries>>>applySchedulers())
                .subscribe(new ApiSubscriberCallBack<BaseResponse<List<B2BEnquiries>>>() {

                    @Override
                    public void onSuccess(BaseResponse<List<B2BEnquiries>> rsp) {
                        mRefreshLayout.setRefreshing(false);
                        if (rsp.isSuccess()) {
                            // A null data list leaves the adapter unchanged. A non-null list is
                            // handed over whole, since this screen has no paging.
                            if(null != rsp.getData()) {
                                mAdapter.fillDatas(rsp.getData());
                                // Scrolls only when there are at least two items, for example to
                                // position 4 when there are 5 items, so the newest message comes
                                // into view.
                                if(mAdapter.getItemCount() > 1) {
                                    mRecyclerView.smoothScrollToPosition(mAdapter.getItemCount() - 1);
                                }
                            }
                        } else {
                            mActivity.toasty(rsp.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mRefreshLayout.setRefreshing(false);
                        toasty("获取消息失败:" + e.getLocalizedMessage());
                    }
                });
    }

    /**
     * Shows a blocking dialog for the request. Each callback path closes it, whether the request
     * succeeds, is rejected or fails.
     */
    private void sendChatMsg() {
        showDialog();
        // Sends the logged-in user's id, the enquiry id and the raw input text. Only zero-length
        // text is blocked earlier, in onBtnClick.
        ApiManager.getInstance().getCPhIApiService()
                .addEnquiries(LoginUserMgr.getInstance().getLoginUserId(), getEnquiriesId(), etContent.getText().toString())
                .compose(RxUtil.<BaseResponse>applySchedulers())
                .subscribe(new ApiSubscriberCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse rsp) {
                        closeDialog();
                        if(rsp.isSuccess()) {
                            // The input is cleared only after the server reports success, so a
                            // rejected or failed send keeps the typed text for another try.
                            etContent.setText("");
                            onRefresh();
                        } else {
                            mActivity.toasty(rsp.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // A network failure shows a fixed message and keeps the input text.
                        toasty("发送失败");
                        closeDialog();
                    }
                });
    }
}
