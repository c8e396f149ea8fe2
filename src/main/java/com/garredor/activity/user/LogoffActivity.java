/*
 * Closes the signed-in user's account after confirming the mobile number with a verification code.
 * On creation, the fetch-code button and mobile field are handed to the inherited
 * verification-code setup. The logoff button then checks both inputs and sends them with the user
 * id and the optional free-text reason. On success, the local session is cleared and the user
 * returns to LoginActivity.
 */
package com.garredor.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cc.core.ApiSubscriberCallBack;
import com.cc.utils.rxjava.RxUtil;
import com.garredor.R;
import com.garredor.core.ApiManager;
import com.garredor.core.BaseResponse;
import com.garredor.utils.LoginUserMgr;

/**
 * 用户注销
 *
 */
public class LogoffActivity extends VerifyCodeActivity {

    @BindView(R.id.et_reg_mobile)
    EditText etMobile;
    @BindView(R.id.et_reg_verify_code)
    EditText etCode;
    @BindView(R.id.tv_fetch_verify_code_btn)
    TextView btnFetchVerifyCode;
    @BindView(R.id.et_content)
    EditText etContent;

    @Override
    protected void initNaviHeadView() {
        addTextViewByIdAndStr(R.id.navi_title_txt, "注销账户");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVerifyCodeView(btnFetchVerifyCode, etMobile);
    }

    @OnClick({R.id.btn_logff})
    public void onBtnClick(View view) {
        // Mobile and code must be non-empty and are checked in that order, with each field's hint
        // shown as the message; the reason field may be left blank.
        if (TextUtils.isEmpty(etMobile.getText().toString())) {
            toasty(etMobile.getHint().toString());
            return;
        }

        if (TextUtils.isEmpty(etCode.getText().toString())) {
            toasty(etCode.getHint().toString());
            return;
        }

        // Concatenating with an empty string turns the user id into text, whatever type
        // getLoginUserId returns.
        String uid = "" + LoginUserMgr.getInstance().getLoginUserId();
        // The progress dialog is closed in both onSuccess and onFailure.
        showDialog();
        ApiManager.getInstance().getApiService().logoff(uid,
                etMobile.getText().toString(),
                etCode.getText().toString(),
                etContent.getText().toString())
                .compose(RxUtil.applySchedulers())
                .subscribe(new ApiSubscriberCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        closeDialog();
                        if(response.isSuccess()){
                            toasty("注销成功");
                            // The local session is cleared only after the server confirms; a
                            // failed or errored request leaves the user signed in on this screen.
                            LoginUserMgr.getInstance().userLogout();
                            forwardAndFinish(LoginActivity.class);
                        }
                        else {
                            toasty("注销失败，请稍后再试");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        closeDialog();
                        toasty("注销出错");
                    }
                });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_logoff;
    }
}
