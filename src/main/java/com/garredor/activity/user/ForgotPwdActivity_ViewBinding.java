/*
 * Connects ForgotPwdActivity's views to its fields by id and routes clicks on the confirm button
 * to onBtnClick through a debouncing listener; unbind undoes all of this and may run only once.
 */
package com.garredor.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garredor.R;

public class ForgotPwdActivity_ViewBinding implements Unbinder {
	private ForgotPwdActivity target;

	/**
	 * Kept so that unbind can remove the click listener later.
	 */
	private View btnConfirmView;

	@UiThread
	public ForgotPwdActivity_ViewBinding(ForgotPwdActivity target) {
		// Uses the window's decor view as the root for the id lookups.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ForgotPwdActivity_ViewBinding(final ForgotPwdActivity target, View source) {
		this.target = target;

		// Each lookup fails, naming the quoted field, if the id is missing or the view has another
		// type.
		target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_forgot_pwd_mobile, "field 'etMobile'", EditText.class);
		target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_forgot_pwd_verify_code, "field 'etVerifyCode'", EditText.class);
		target.btnFetchVerifyCode = Utils.findRequiredViewAsType(source, R.id.tv_fetch_verify_code_btn, "field 'btnFetchVerifyCode'", TextView.class);
		target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_forgot_pwd_password, "field 'etPassword'", EditText.class);

		btnConfirmView = Utils.findRequiredView(source, R.id.btn_forgot_pwd_confirm, "method 'onBtnClick'");
		btnConfirmView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onBtnClick(clicked);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		ForgotPwdActivity target = this.target;
		// A second call finds target null and throws, so the bindings are cleared only once.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.etMobile = null;
		target.etVerifyCode = null;
		target.btnFetchVerifyCode = null;
		target.etPassword = null;

		// Removing the listener drops its reference to the activity.
		btnConfirmView.setOnClickListener(null);
		btnConfirmView = null;
	}
}
