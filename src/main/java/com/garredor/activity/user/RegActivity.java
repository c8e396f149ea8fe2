/*
 * Registers a new account: onCreate finds the three fields and lets the VerifyCodeActivity base
 * send the SMS code for the entered mobile. The confirm button checks the fields in order, and
 * tryRegister sends the mobile, password and code to the server. A loading dialog covers the
 * request; on success a toast shows and the screen goes back, and a refusal or error shows a
 * message and keeps the form.
 */
package com.garredor.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cc.core.ApiSubscriberCallBack;
import com.cc.utils.rxjava.RxUtil;
import com.garredor.R;
import com.garredor.core.ApiManager;
import com.garredor.core.BaseResponse;
import com.garredor.utils.ExpoUtil;

/**
 * 注册：手机号、短信验证码、密码；成功后回到登录页
 */
public class RegActivity extends VerifyCodeActivity implements View.OnClickListener {

    private EditText etMobile;
    private EditText etVerifyCode;
    private EditText etPassword;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_reg;
    }

    @Override
    protected void initNaviHeadView() {
        addTextViewByIdAndStr(R.id.navi_title_txt, "注册");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        etMobile = findViewById(R.id.et_reg_mobile);
        etVerifyCode = findViewById(R.id.et_reg_verify_code);
        etPassword = findViewById(R.id.et_reg_password);
        // etMobile is handed to the base class, which reads the number for the code request;
        // getMobile is inherited from it.
        initVerifyCodeView((TextView) findViewById(R.id.tv_fetch_verify_code_btn), etMobile);
        findViewById(R.id.btn_reg_confirm).setOnClickListener(this);
    }

    private String getVerifyCode() {
        return etVerifyCode.getText().toString();
    }

    private String getPassword() {
        return etPassword.getText().toString();
    }

    @Override
    public void onClick(View view) {
        // Only the confirm button is handled here.
        if (view.getId() != R.id.btn_reg_confirm) {
            return;
        }
        // The first empty field's hint is the prompt, as on the password reset screen.
        if (TextUtils.isEmpty(getMobile())) {
            toasty(etMobile.getHint().toString());
            return;
        }
        if (TextUtils.isEmpty(getVerifyCode())) {
            toasty(etVerifyCode.getHint().toString());
            return;
        }
        if (TextUtils.isEmpty(getPassword())) {
            toasty(etPassword.getHint().toString());
            return;
        }
        // Only a non-empty password reaches validatePassword, and the toast states the rules it
        // must meet.
        if (!ExpoUtil.validatePassword(getPassword())) {
            toasty("密码应为8-15个英文字母(A-Z, a-z)或数字组成，并且包含至少一位数字、一位小写字母与一位大写字母");
            return;
        }
        tryRegister();
    }

    private void tryRegister() {
        // The dialog is closed in both callbacks, so every outcome of the request dismisses it.
        showDialog();
        ApiManager.getInstance()
                .getApiService()
                .register(getMobile(), getPassword(), getVerifyCode())
                .compose(RxUtil.<BaseResponse>applySchedulers())
                .subscribe(new ApiSubscriberCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        closeDialog();
                        // isSuccess decides: a reply the server refused still lands in onSuccess
                        // and shows the server's message.
                        if (response.isSuccess()) {
                            toasty("注册成功");
                            goBack();
                        } else {
                            toasty(response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        closeDialog();
                        toasty("注册出错: " + e.getLocalizedMessage());
                    }
                });
    }
}
