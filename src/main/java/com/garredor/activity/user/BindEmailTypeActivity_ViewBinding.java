/*
 * Attaches debouncing click listeners to the two type buttons, both forwarding to onBtnClick, and
 * detaches them in unbind; no activity fields are assigned. The single-argument constructor looks
 * the buttons up under the activity window's decor view.
 */
package com.garredor.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garredor.R;

public class BindEmailTypeActivity_ViewBinding implements Unbinder {
  private BindEmailTypeActivity target;

  private View viewOldType;
  private View viewNewType;

  @UiThread
  public BindEmailTypeActivity_ViewBinding(BindEmailTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindEmailTypeActivity_ViewBinding(final BindEmailTypeActivity target, View source) {
    this.target = target;

    View view;
    // The button has no matching activity field, so the view is only stored here for its click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_bind_email_old_type_btn, "method 'onBtnClick'");
    viewOldType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_email_new_type_btn, "method 'onBtnClick'");
    viewNewType = view;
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
    BindEmailTypeActivity target = this.target;
    // Clearing target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners are set to null so the buttons no longer hold a reference back to the activity.
    viewOldType.setOnClickListener(null);
    viewOldType = null;
    viewNewType.setOnClickListener(null);
    viewNewType = null;
  }
}
