/*
 * Sends the user's free-text feedback to the server together with the logged-in user's id. An
 * empty box blocks the request and toasts the box's own hint. Otherwise a progress dialog covers
 * the request until one of its callbacks runs. A successful response leaves the screen, while a
 * rejected response or an error shows a toast and keeps the typed text.
 */
package com.garredor.activity.user.sys;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.cc.base.BaseActivity;
import com.cc.core.ApiSubscriberCallBack;
import com.cc.utils.rxjava.RxUtil;
import com.garredor.R;
import com.garredor.bean.entity.ExpoMessage;
import com.garredor.core.ApiManager;
import com.garredor.core.BaseResponse;
import com.garredor.utils.LoginUserMgr;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.btn_feedback_content)
    EditText etContent;

    @Override
    protected void initNaviHeadView() {
        addTextViewByIdAndStr(R.id.navi_title_txt, "意见反馈");
    }

    @OnClick({R.id.btn_feedback_submit})
    public void onBtnClick(View v) {
        switch (v.getId()) {
            case R.id.btn_feedback_submit:
                // Only an empty string is blocked here; text made only of spaces passes and is
                // sent.
                if (TextUtils.isEmpty(etContent.getText().toString())) {
                    toasty(etContent.getHint().toString());
                    return;
                }
                trySubmitFeedback();
                break;
        }
    }

    /**
     * 提交意见反馈
     */
    private void trySubmitFeedback() {
        showDialog();
        ApiManager.getInstance().getApiService().feedBack
                (LoginUserMgr.getInstance().getLoginUserId(),
                        etContent.getText().toString())
                .compose(RxUtil.<BaseResponse<List<ExpoMessage>>>applySchedulers())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriberCallBack<BaseResponse<List<ExpoMessage>>>() {
            @Override
            public void onSuccess(BaseResponse<List<ExpoMessage>> response) {
                closeDialog();
                // A reply that arrives but is not marked successful still reaches onSuccess, so
                // that case is handled here by showing the server's message.
                if (response.isSuccess()) {
                    toasty("反馈成功");
                    goBack();
                } else {
                    mActivity.toasty(response.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable e) {
                // Both callbacks close the dialog first, so it does not stay open once the request
                // ends.
                closeDialog();
                // Errors from the request end here, with the throwable's localized message
                // appended to the fixed prefix.
                mActivity.toasty("意见反馈失败: " + e.getLocalizedMessage());
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_feedback;
    }
}
