/*
 * Links the logged-in account to an email account in two chained network steps: after local
 * checks, userValidate checks the email and password, and its first result is passed to bindUser
 * together with the login user id. The isOldClient extra from the launching intent changes the
 * field labels, the status sent to userValidate and where the forgot-password button leads. A
 * progress dialog opened before the first call stays open through both calls and is closed by
 * whichever step ends the chain. Only after bindUser succeeds are the returned ids, email and
 * password written into LoginUserMgr, the profile screen opened and the type-choice screen
 * removed.
 */
package com.garredor.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cc.base.BaseActivity;
import com.cc.core.ApiSubscriberCallBack;
import com.cc.utils.rxjava.RxUtil;
import com.garredor.R;
import com.garredor.bean.entity.UserValidate;
import com.garredor.core.ApiManager;
import com.garredor.core.BaseResponse;
import com.garredor.utils.ExpoUtil;
import com.garredor.utils.LoginUserMgr;

import java.util.HashMap;
import java.util.List;

public class BindEmailActivity extends BaseActivity {

	@BindView(R.id.et_user_mobile)
	EditText etUserMobile;
	@BindView(R.id.tv_user_email_title)
	TextView tvUserEmailTitle;
	@BindView(R.id.et_user_email)
	EditText etUserEmail;
	@BindView(R.id.tv_user_password_title)
	TextView tvUserPasswordTitle;
	@BindView(R.id.et_user_password)
	EditText etUserPassword;
	@BindView(R.id.iv_password_show_hide_btn)
	ImageView ivPwdShowHide;

	/**
	 * Starts false, so the password is masked when the screen opens; each tap on the eye icon
	 * flips it.
	 */
	private boolean showPwd;

	/**
	 * Read from the intent on every call; BindEmailTypeActivity sets it true only for its old-type
	 * button, and a missing extra counts as false.
	 */
	private boolean isOldClient() {
		return getIntent().getBooleanExtra("isOldClient", false);
	}

	@Override
	protected void initNaviHeadView() {
		addTextViewByIdAndStr(R.id.navi_title_txt, "绑定邮箱");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Runs after super.onCreate because it dereferences the bound password views, which must
		// already be set.
		updatePasswordEt();

		// The mobile field is prefilled with the stored username, so the "mobile" sent later is
		// whatever the user leaves in this field.
		String mobile = LoginUserMgr.getInstance().getUsername();
		etUserMobile.setText(mobile);

		if (isOldClient()) {
			tvUserEmailTitle.setText("PC登录邮箱: ");
			tvUserPasswordTitle.setText("PC登录密码: ");
		} else {
			tvUserEmailTitle.setText("绑定邮箱: ");
			tvUserPasswordTitle.setText("APP登录密码: ");

		}
	}

	/**
	 * HideReturnsTransformationMethod shows the text in plain form and
	 * PasswordTransformationMethod masks it, each paired with the matching eye icon.
	 */
	private void updatePasswordEt() {
		if (showPwd) {
			ivPwdShowHide.setImageResource(R.mipmap.eye_open);
			etUserPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
		} else {
			ivPwdShowHide.setImageResource(R.mipmap.eye_close);
			etUserPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
		}
		// Puts the cursor after the last character so toggling visibility leaves the caret at the
		// end of the typed password.
		etUserPassword.setSelection(etUserPassword.getText().toString().length());
	}

	public String getEmail() {
		return etUserEmail.getText().toString();
	}

	public String getPassword() {
		return etUserPassword.getText().toString();
	}

	@OnClick({R.id.iv_password_show_hide_btn, R.id.btn_user_email_bind_submit, R.id.tv_forgot_pwd_btn})
	public void onBtnClick(View view) {
		switch (view.getId()) {
			case R.id.iv_password_show_hide_btn:
				showPwd = !showPwd;
				updatePasswordEt();
				break;
			// Checks run in order (mobile, email, password, email format, login id) and stop at
			// the first failure, so only one toast appears per tap.
			case R.id.btn_user_email_bind_submit:
				if (TextUtils.isEmpty(etUserMobile.getText().toString())) {
					toasty("手机号不能为空");
					return;
				}
				if (TextUtils.isEmpty(getEmail())) {
					toasty("邮箱不能为空");
					return;
				}
				if (TextUtils.isEmpty(getPassword())) {
					toasty("密码不能为空");
					return;
				}
				if (!ExpoUtil.validateEmail(getEmail())) {
					toasty("请输入正确的邮箱");
					return;
				}
				// A login user id of 0 ends the submit silently, with no toast and no dialog,
				// since bindUser needs that id.
				if (LoginUserMgr.getInstance().getLoginUserId() == 0) {
					return;
				}

				tryValidateUser();
				break;
			case R.id.tv_forgot_pwd_btn:
				if (isOldClient()) {
					WebViewActivity.openUrl(mActivity, "找回密码", "https://m.expo.example/member/pass.php");
				} else {
					forward(ForgotPwdActivity.class);
				}
				break;
		}
	}

	private void tryValidateUser() {
		showDialog();
		HashMap<String, Object> map = new HashMap<>();
		map.put("email", getEmail());
		map.put("password", getPassword());
		map.put("mobile", etUserMobile.getText().toString());
		// Status is 2 for the old-type binding and 1 otherwise; the same flag also picks the
		// labels set in onCreate.
		map.put("status", isOldClient() ? 2 : 1);
		ApiManager.getInstance().getCPhIApiService()
				.userValidate(map)
				.compose(RxUtil.applySchedulers())
				.subscribe(
						new ApiSubscriberCallBack<BaseResponse<List<UserValidate>>>() {
							@Override
							public void onSuccess(final BaseResponse<List<UserValidate>> response) {
								if (response.isSuccess()) {
									// Only the first entry of the returned list is used.
									UserValidate userValidate = response.getData().get(0);
									// The dialog is deliberately left open here; tryBindSubmit
									// closes it when the second call finishes.
									tryBindSubmit(userValidate);
								} else {
									// On a rejected validation the server message is shown in an
									// alert, with a fixed fallback text when the message is empty.
									closeDialog();
									if (TextUtils.isEmpty(response.getMessage())) {
										showAlert("绑定失败");
									} else {
										showAlert(response.getMessage());
									}
								}
							}

							@Override
							public void onFailure(Throwable error) {
								closeDialog();
								toasty("验证用户出错: " + error.getLocalizedMessage());
							}
						}
				);
	}

	/**
	 * Second step of the chain: the validated user id is sent as a string, along with its group
	 * id, the current email text and the login user id.
	 */
	private void tryBindSubmit(final UserValidate userValidate) {
		ApiManager.getInstance().getApiService().
				bindUser(
						LoginUserMgr.getInstance().getLoginUserId(),
						String.valueOf(userValidate.getUserid()),
						getEmail(),
						userValidate.getGroupid()
				)
				.compose(RxUtil.applySchedulers())
				.subscribe(
						new ApiSubscriberCallBack<BaseResponse>() {
							@Override
							public void onSuccess(final BaseResponse response) {
								closeDialog();
								if (response.isSuccess()) {

									// Local user data changes only on a successful bind, so a
									// failed bind leaves LoginUserMgr as it was.
									LoginUserMgr.getInstance().setBhUserId(userValidate.getUserid());
									LoginUserMgr.getInstance().setEmail(getEmail());
									LoginUserMgr.getInstance().setBhPassword(getPassword());
									LoginUserMgr.getInstance().setIdentify(userValidate.getGroupid());

									Intent intent = new Intent(mActivity, UserProfileActivity.class);
									intent.putExtra("title", "完善信息");
									forwardAndFinish(intent);

									//关闭BindEmailTypeActivity页面
									if (mTaskManager.containsName(BindEmailTypeActivity.class.getSimpleName())) {
										mTaskManager.removeActivity(
												BindEmailTypeActivity.class.getSimpleName()
										);
									}

								} else {
									// Unlike the validation step, bind failures are shown as a
									// toast rather than an alert.
									if (TextUtils.isEmpty(response.getMessage())) {
										toasty("绑定失败");
									} else {
										toasty(response.getMessage());
									}
								}
							}

							@Override
							public void onFailure(Throwable error) {
								closeDialog();
								toasty("绑定邮箱出错: " + error.getLocalizedMessage());
							}
						}
				);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_user_bind_email;
	}
}
