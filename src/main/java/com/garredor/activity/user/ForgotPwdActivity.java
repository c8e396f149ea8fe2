/*
 * Resets a password. Once the inherited verify-code setup has run, the user enters a mobile
 * number, a code and a new password. These are checked locally in that order and then sent to the
 * forgotPassword API. On success the mobile number goes back to the caller with RESULT_OK and the
 * screen closes; on failure a message is shown, with three server codes mapped to fixed texts.
 */
package com.garredor.activity.user;

import android.app.Activity;
import android.content.Intent;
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
import com.garredor.utils.ExpoUtil;

public class ForgotPwdActivity extends VerifyCodeActivity {

	@BindView(R.id.et_forgot_pwd_mobile)
	EditText etMobile;
	@BindView(R.id.et_forgot_pwd_verify_code)
	EditText etVerifyCode;
	@BindView(R.id.tv_fetch_verify_code_btn)
	TextView btnFetchVerifyCode;
	@BindView(R.id.et_forgot_pwd_password)
	EditText etPassword;
	

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_forgot_pwd;
	}

	@Override
	protected void initNaviHeadView() {
		addTextViewByIdAndStr(R.id.navi_title_txt, "忘记密码");
		
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initVerifyCodeView(btnFetchVerifyCode, etMobile);
		
		// Prefills the mobile field from the caller's "mobile" extra and puts the cursor after it;
		// a missing extra leaves the field empty.
		if(getIntent() != null){
			etMobile.setText(getIntent().getStringExtra("mobile"));
			etMobile.setSelection(getMobile().length());
		}
	}

	private String getVerifyCode(){
		return etVerifyCode.getText().toString();
	}
	
	private String getPassword(){
		return etPassword.getText().toString();
	}

	@OnClick({ R.id.btn_forgot_pwd_confirm})
	public void onBtnClick(View view) {
		switch (view.getId()) {
		case R.id.btn_forgot_pwd_confirm:
			// The checks stop at the first failure and toast that field's hint as the prompt; the
			// format check runs only once the password is non-empty.
			if(TextUtils.isEmpty(getMobile())){
				toasty(etMobile.getHint().toString());
				return;
			}
			if(TextUtils.isEmpty(getVerifyCode())){
				toasty(etVerifyCode.getHint().toString());
				return;
			}
			if(TextUtils.isEmpty(getPassword())){
				toasty(etPassword.getHint().toString());
				return;
			}
			if(!ExpoUtil.validatePassword(getPassword())){
				toasty("密码应为8-15个英文字母(A-Z, a-z)或数字组成，并且包含至少一位数字、一位小写字母与一位大写字母");
				return;
			}
			tryModifyPassword();
			break;
		}
		
	}
	
	private void tryModifyPassword() {
		// The progress dialog opened here is closed in both onSuccess and onFailure.
		showDialog();
		ApiManager.getInstance()
		.getApiService()
		.forgotPassword(getMobile() , getPassword() , getVerifyCode())
		.compose(RxUtil.<BaseResponse> applySchedulers())
		.subscribe(new ApiSubscriberCallBack<BaseResponse>() {
			@Override
			public void onSuccess(BaseResponse response) {
				closeDialog();
				// A response that arrives can still report a server-side failure, which isSuccess
				// tells apart.
				if(response.isSuccess()){
					//成功
					toasty("密码修改成功");
					Intent data=new Intent();
			        // The mobile number is handed back to the caller in the "mobile" extra.
			        data.putExtra("mobile", getMobile());
			        setResult(Activity.RESULT_OK, data);
					goBack();
				}else{
					//失败
					toasty(getRegErrorMessage(response));
				}
			}
	
			@Override
			public void onFailure(Throwable e) {
				closeDialog();
				toasty("忘记密码操作出错: " + e.getLocalizedMessage());
			}
		});
	}
	
	
	/**
	 * Codes 10010, 10011 and 10013 get fixed messages; any other code shows the server's own
	 * message.
	 */
	private String getRegErrorMessage(BaseResponse response){
		String msg = null;
		switch(response.getCode()){
			case 10010:
				msg = "验证码已过期";
				break;
			case 10011:
				msg = "验证码错误";
				break;
			case 10013:
				msg = "用户不存在";
				break;
			default:
				msg = response.getMessage();
				break;
		}
		return msg;
	}

}
