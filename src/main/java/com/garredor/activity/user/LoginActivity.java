/*
 * Signs a user in with mobile and password, then runs a one-off gift-claim flow before the screen
 * closes. Button clicks land in onBtnClick, which validates the two fields and calls tryLogin. A
 * successful response is turned into a LoginUser and stored through LoginUserMgr. checkGift,
 * fetchGiftPri and one of two dialogs then decide whether the screen finishes, or moves to
 * CdkActivity once the phone-state permission is held. The shared mAlertDialog field holds
 * whichever dialog is showing, and the gift-checked flag in LoginUserMgr keeps the gift lookup
 * from repeating once it has started.
 */
package com.garredor.activity.user;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cc.base.BaseActivity;
import com.cc.core.ApiSubscriberCallBack;
import com.cc.utils.rxjava.RxUtil;
import com.garredor.EXApp;
import com.garredor.R;
import com.garredor.activity.main.BaseAppActivity;
import com.garredor.activity.user.cdk.CdkActivity;
import com.garredor.bean.entity.Gift;
import com.garredor.bean.entity.LoginUser;
import com.garredor.core.ApiManager;
import com.garredor.core.BaseResponse;
import com.garredor.utils.IndustryChannelMgr;
import com.garredor.utils.LoginUserMgr;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.util.List;

public class LoginActivity extends BaseAppActivity {

    @BindView(R.id.et_login_mobile)
    EditText etMobile;
    @BindView(R.id.et_login_password)
    EditText etPassword;
    @BindView(R.id.login_password_show_hide_btn)
    ImageView ivPwdShowHide;

    /**
     * Whether the password is shown as plain text; it starts false, so the field opens masked, and
     * each tap on the eye icon flips it.
     */
    private boolean showPwd;

    @Override
    protected void initNaviHeadView() {
        addTextViewByIdAndStr(R.id.navi_title_txt, "登录");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied once at creation so the icon and the masking match the initial showPwd value of
        // false.
        updatePasswordEt();
    }

    /**
     * Syncs the eye icon and the password field's masking with showPwd, then places the cursor
     * after the last character so typing continues at the end after the masking changes.
     */
    private void updatePasswordEt() {
        if (showPwd) {
            ivPwdShowHide.setImageResource(R.mipmap.eye_open);
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            ivPwdShowHide.setImageResource(R.mipmap.eye_close);
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        etPassword.setSelection(etPassword.getText().toString().length());
    }

    private String getMobile() {
        return etMobile.getText().toString();
    }

    private String getPassword() {
        return etPassword.getText().toString();
    }

    /**
     * One handler serves all four buttons, dispatched on the clicked view's id.
     */
    @OnClick({R.id.btn_login, R.id.tv_forgot_pwd_btn, R.id.tv_go_reg_btn, R.id.login_password_show_hide_btn})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_forgot_pwd_btn:
                forwardWithIntent(ForgotPwdActivity.class, 300);
                break;
            case R.id.tv_go_reg_btn:
                forward(RegActivity.class);
                break;
            case R.id.btn_login:
                // Mobile is checked before password, and each field's own hint text is reused as
                // the toast, so one message shows per tap and no request is sent.
                if (TextUtils.isEmpty(getMobile())) {
                    toasty(etMobile.getHint().toString());
                    return;
                }
                if (TextUtils.isEmpty(getPassword())) {
                    toasty(etPassword.getHint().toString());
                    return;
                }
                this.tryLogin();
                break;
            case R.id.login_password_show_hide_btn:
                showPwd = !showPwd;
                updatePasswordEt();
                break;
        }
    }

    /**
     * Opens the given screen for a result and passes the current mobile text under the "mobile"
     * extra; request code 300 is what onActivityResult matches to read an edited mobile back.
     */
    private void forwardWithIntent(Class<? extends BaseActivity> activity, int code) {
        Intent intent = new Intent(LoginActivity.this, activity);
        intent.putExtra("mobile", getMobile());
        forward(intent, code);
    }

    /**
     * 尝试登录
     */
    private void tryLogin() {
        // The progress dialog opened here is closed in both onSuccess and onFailure, so every
        // outcome of the request clears it.
        showDialog();
        ApiManager.getInstance().getApiService().login(getMobile(), getPassword())
                .compose(RxUtil.applySchedulers())
                .subscribe(new ApiSubscriberCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        closeDialog();
                        if (response.isSuccess()) {
                            // The untyped data field arrives as a Gson LinkedTreeMap when it is a
                            // JSON object; anything else, such as null or a list, is treated as a
                            // failed login even though the response reported success.
                            if (!(response.getData() instanceof LinkedTreeMap)) {
                                toasty("登录失败");
                                return;
                            }
                            toasty("登录成功");
                            // Serialising the map back to JSON and parsing it again turns the
                            // generic map into a typed LoginUser.
                            LoginUser loginUser = new Gson().fromJson(new Gson().toJson(response.getData()), LoginUser.class);
                            LoginUserMgr.getInstance().setLoginUser(loginUser);
                            // The mobile the user typed, not a value from the server, is saved as
                            // the username.
                            LoginUserMgr.getInstance().setUsername(getMobile());
                            // The user id and email are stored only when the response carried a
                            // non-empty user id.
                            if (!android.text.TextUtils.isEmpty(loginUser.getUser_id())) {
                                LoginUserMgr.getInstance().setBhUserId(loginUser.getUser_id());
                                LoginUserMgr.getInstance().setEmail(loginUser.getEmail());
                            }
                            // Identity may arrive as a decimal string, so it is parsed as a
                            // double, formatted with no fraction digits and parsed back as an int.
                            // For example, "2.0" becomes 2.0, then "2", then 2. A null or
                            // non-numeric identity throws, and the default of 1 is kept.
                            int identify = 1;
                            try {
                                identify = Integer.parseInt(String.format("%.0f", Double.parseDouble(loginUser.getIdentity())));
                            } catch (Exception e) {
                            }
                            LoginUserMgr.getInstance().setIdentify(identify);
                            // With the new user stored, user info is refreshed and the cached
                            // industry channels are cleared before the gift check, which decides
                            // when this screen closes.
                            EXApp.getEXApp().fetchUserInfo();
                            IndustryChannelMgr.getInstance().removeMyIndustryChannels();
                            checkGift();
                        } else {
                            toasty(getErrorMessage(response));
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        closeDialog();
                        toasty("登录出错");
                    }
                });
    }


    /**
     * 根据错误码获取错误信息
     */
    private String getErrorMessage(BaseResponse resp) {
        // Only codes 10013 and 10014 get fixed local text; every other code returns the message
        // the server sent.
        switch (resp.getCode()) {
            case 10013:
                return "用户不存在";
            case 10014:
                return "密码错误";
        }
        return resp.getMessage();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are handled. For request 300, the returned mobile is copied into the
        // field and the cursor is moved to its end. For request 301, the user goes to
        // gotoValidUser and this screen closes.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 300) {
                etMobile.setText(data.getStringExtra("mobile"));
                etMobile.setSelection(getMobile().length());
            }

            if(requestCode == 301){
                gotoValidUser();
                finish();
            }
        }
    }

    /**
     * 检查礼品活动，已检查过则直接关闭
     */
    private void checkGift(){
        if(LoginUserMgr.getInstance().giftChecked()){
            finish();
            return;
        }
         // The payload of this call is not read; only a successful response leads on to
         // fetchGiftPri, and an unsuccessful response or an error closes the screen.
         ApiManager.getInstance().getApiService().getActivityTime()
                 .compose(RxUtil.applySchedulers())
                 .subscribe(new ApiSubscriberCallBack<BaseResponse<BaseResponse<List>>>() {
                     @Override
                     public void onSuccess(BaseResponse<BaseResponse<List>> response) {
                         if(response.isSuccess())
                            fetchGiftPri();
                         else
                             finish();
                     }

                     @Override
                     public void onFailure(Throwable e) {
                         finish();
                     }
                 });

    }

    private void fetchGiftPri(){
        // The flag is set before the request goes out, so even if this call fails, a later pass
        // through checkGift finishes immediately.
        LoginUserMgr.getInstance().setGiftChecked(true);
        ApiManager.getInstance().getApiService().getGift(LoginUserMgr.getInstance().getLoginUserId())
                .compose(RxUtil.applySchedulers())
                .subscribe(new ApiSubscriberCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if(response.isSuccess()){
                            Gift gift = null;
                            // Only the first list element that is a JSON object is converted to a
                            // Gift, and other entries are skipped. An empty or non-list payload
                            // leaves gift null, and the screen closes.
                            if(response.getData() instanceof List){
                                List list = (List)response.getData();
                                for(Object obj : list){
                                    if(obj instanceof LinkedTreeMap){
                                        String json = new Gson().toJson(obj);
                                        gift = new Gson().fromJson(json, Gift.class);
                                        break;
                                    }
                                }
                            }

                            if(gift != null){
                                showConfiguation(gift.getGift_name());
                            }
                            else{
                                finish();
                            }
                        }
                        else{
                            // Error code 22222 alone shows the thanks dialog instead of closing at
                            // once; any other failure closes the screen.
                            if(response.getCode() == 22222){
                                showThanks4DownloadFinished();
                            }
                            else{
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        finish();
                    }
                });
    }
    /**
     * Holds the most recently shown dialog from either showConfiguation or
     * showThanks4DownloadFinished, so each dialog's button can dismiss it.
     */
    private AlertDialog mAlertDialog;

    private List<Gift> gifts;

    /**
     * Shows the gift name in a cancelable dialog whose button leads to CdkActivity once the
     * phone-state permission is held. Cancelling the dialog leaves this screen open.
     */
    private void showConfiguation(String gift) {
        final View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_congradulations, null);
        Button btn = view.findViewById(R.id.btn_im_check);
        TextView tvMsg = view.findViewById(R.id.tv_gift);
        tvMsg.setText(gift);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mAlertDialog != null)
                    mAlertDialog.dismiss();

                if (!mActivity.hasPermission(Manifest.permission.READ_PHONE_STATE)) {
                    requestPhonePermissionPri();
                } else {
                    forwardAndFinish(CdkActivity.class);
                }
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setCancelable(true);
        builder.setTitle("");
        builder.setView(view);
        mAlertDialog = builder.show();
    }

    /**
     * Request code that ties the requestPermissions call to the result handled in
     * onRequestPermissionsResult and checkPermissionGranted.
     */
    public final int MY_PERMISSION_REQUEST_PHONE_STATE_PRI = 10001;
    public void requestPhonePermissionPri(){
        // Checks again before asking, so a permission already granted skips the system prompt and
        // goes straight to the granted path.
        if(ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, MY_PERMISSION_REQUEST_PHONE_STATE_PRI);
        }
        else{
            checkPermissionGranted(MY_PERMISSION_REQUEST_PHONE_STATE_PRI);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first result is read, which fits because exactly one permission is requested.
        // An empty array, as when the request is interrupted, takes the denied branch.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            checkPermissionGranted(requestCode);
        } else {
            checkPermissionDenied(requestCode);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void checkPermissionGranted(int requestCode) {
        // Only this screen's phone-state request code leads on to CdkActivity; other codes do
        // nothing here.
        if(requestCode == MY_PERMISSION_REQUEST_PHONE_STATE_PRI){
            forwardAndFinish(CdkActivity.class);
        }
    }

    /**
     * Shown when the gift request returns code 22222. Unlike the gift dialog it is made
     * non-cancelable after showing, so its button is the only way out, and that button always
     * finishes the screen.
     */
    private void showThanks4DownloadFinished() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_thanks_download, null);
        Button txtRegBtn = view.findViewById(R.id.btn_reg_log);
        TextView tv = view.findViewById(R.id.tv_nextime);
        tv.setText("券已经领完，敬请期待下一次活动");
        txtRegBtn.setText("确定");
        txtRegBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mAlertDialog != null)
                    mAlertDialog.dismiss();
                finish();
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setCancelable(true);
        builder.setTitle("");
        builder.setView(view);
        mAlertDialog = builder.show();
        mAlertDialog.setCancelable(false);
    }
}
