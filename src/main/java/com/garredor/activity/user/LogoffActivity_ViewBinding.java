/*
 * Fills LogoffActivity's four annotated view fields from the layout and routes clicks on the
 * logoff button to onBtnClick through a debouncing listener. unbind clears the fields and the
 * listener and may be called only once; a second call throws.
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

public class LogoffActivity_ViewBinding implements Unbinder {
  private LogoffActivity target;

  private View view2131296341;

  @UiThread
  public LogoffActivity_ViewBinding(LogoffActivity target) {
    // Uses the window's decor view as the root when no other view is given, so lookups cover the
    // full activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogoffActivity_ViewBinding(final LogoffActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the quoted field if the id is missing or has
    // another type, rather than leaving the field null.
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_reg_mobile, "field 'etMobile'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_reg_verify_code, "field 'etCode'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.btnFetchVerifyCode = Utils.findRequiredViewAsType(source, R.id.tv_fetch_verify_code_btn, "field 'btnFetchVerifyCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_logff, "method 'onBtnClick'");
    view2131296341 = view;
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
    LogoffActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMobile = null;
    target.etCode = null;
    target.etContent = null;
    target.btnFetchVerifyCode = null;

    // The button is kept in a field so its listener can be removed here, before the reference is
    // dropped.
    view2131296341.setOnClickListener(null);
    view2131296341 = null;
  }
}
