/*
 * Connects LoginActivity's annotated fields and click handler to the inflated layout, and later
 * undoes that wiring. The constructor looks up the two text fields and the eye icon, then attaches
 * listeners to four views that all forward to onBtnClick. Each clicked view is kept in a field so
 * unbind can detach its listener and drop every reference, after which the binding cannot be used
 * again.
 */
package com.garredor.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garredor.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131296717;

  private View view2131296982;

  private View view2131296985;

  private View view2131296342;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no root given, lookups start from the window's decor view, which holds the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_login_mobile, "field 'etMobile'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etPassword'", EditText.class);
    // The eye icon is both a bound field and a click source, so it is found once, cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.login_password_show_hide_btn, "field 'ivPwdShowHide' and method 'onBtnClick'");
    target.ivPwdShowHide = Utils.castView(view, R.id.login_password_show_hide_btn, "field 'ivPwdShowHide'", ImageView.class);
    view2131296717 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
    // onBtnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgot_pwd_btn, "method 'onBtnClick'");
    view2131296982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_reg_btn, "method 'onBtnClick'");
    view2131296985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onBtnClick'");
    view2131296342 = view;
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
    LoginActivity target = this.target;
    // A second call to unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMobile = null;
    target.etPassword = null;
    target.ivPwdShowHide = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // back into the activity.
    view2131296717.setOnClickListener(null);
    view2131296717 = null;
    view2131296982.setOnClickListener(null);
    view2131296982 = null;
    view2131296985.setOnClickListener(null);
    view2131296985 = null;
    view2131296342.setOnClickListener(null);
    view2131296342 = null;
  }
}
