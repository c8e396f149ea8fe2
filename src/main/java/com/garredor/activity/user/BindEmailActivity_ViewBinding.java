/*
 * Connects BindEmailActivity to its layout: the constructor finds each required view by id under
 * the given root, stores it in the activity's fields and attaches debouncing click listeners to
 * three views that all call onBtnClick. unbind reverses this by clearing the fields and detaching
 * the listeners, and it can run only once per binding. The single-argument constructor uses the
 * activity window's decor view as the root.
 */
package com.garredor.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garredor.R;

public class BindEmailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind and serves as the guard against a second unbind.
   */
  private BindEmailActivity target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners.
   */
  private View viewPwdShowHide;
  private View viewBindSubmit;
  private View viewForgotPwd;

  @UiThread
  public BindEmailActivity_ViewBinding(BindEmailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindEmailActivity_ViewBinding(final BindEmailActivity target, View source) {
    this.target = target;

    View view;
    target.etUserMobile = Utils.findRequiredViewAsType(source, R.id.et_user_mobile, "field 'etUserMobile'", EditText.class);
    target.tvUserEmailTitle = Utils.findRequiredViewAsType(source, R.id.tv_user_email_title, "field 'tvUserEmailTitle'", TextView.class);
    target.etUserEmail = Utils.findRequiredViewAsType(source, R.id.et_user_email, "field 'etUserEmail'", EditText.class);
    target.tvUserPasswordTitle = Utils.findRequiredViewAsType(source, R.id.tv_user_password_title, "field 'tvUserPasswordTitle'", TextView.class);
    target.etUserPassword = Utils.findRequiredViewAsType(source, R.id.et_user_password, "field 'etUserPassword'", EditText.class);
    // Fetched as a plain View first because this id is both a field and a click target; it is cast
    // to ImageView for the field afterwards.
    view = Utils.findRequiredView(source, R.id.iv_password_show_hide_btn, "field 'ivPwdShowHide' and method 'onBtnClick'");
    target.ivPwdShowHide = Utils.castView(view, R.id.iv_password_show_hide_btn, "field 'ivPwdShowHide'", ImageView.class);
    viewPwdShowHide = view;
    // Debouncing drops extra clicks that arrive in quick succession, which keeps a double tap from
    // starting the submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_user_email_bind_submit, "method 'onBtnClick'");
    viewBindSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgot_pwd_btn, "method 'onBtnClick'");
    viewForgotPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindEmailActivity target = this.target;
    // A second unbind throws instead of silently clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUserMobile = null;
    target.tvUserEmailTitle = null;
    target.etUserEmail = null;
    target.tvUserPasswordTitle = null;
    target.etUserPassword = null;
    target.ivPwdShowHide = null;

    viewPwdShowHide.setOnClickListener(null);
    viewPwdShowHide = null;
    viewBindSubmit.setOnClickListener(null);
    viewBindSubmit = null;
    viewForgotPwd.setOnClickListener(null);
    viewForgotPwd = null;
  }
}
