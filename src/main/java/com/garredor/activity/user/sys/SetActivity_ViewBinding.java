/*
 * Hooks each of the settings screen's five buttons to SetActivity.onBtnClick and undoes those
 * hooks on unbind. The constructor looks up each button by id in the given root, which by default
 * is the window's decor view. It stores each button in its own field and sets a debouncing click
 * listener that passes the clicked view on, so the activity can tell the buttons apart by id.
 * unbind clears the stored target first and then removes every listener and reference. A second
 * call throws because the target is already null.
 */
package com.garredor.activity.user.sys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garredor.R;

public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  private View view2131296357;

  private View view2131296360;

  private View view2131296359;

  private View view2131296361;

  private View view2131296358;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    // One local variable is reused for each lookup; the field assignment right after each lookup
    // is what keeps the view for unbind.
    View view;
    // A required lookup throws if the id is missing from the layout, and its message names the
    // method the view was meant for.
    view = Utils.findRequiredView(source, R.id.btn_set_clear_cache, "method 'onBtnClick'");
    view2131296357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_msg_notify, "method 'onBtnClick'");
    view2131296360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_logout, "method 'onBtnClick'");
    view2131296359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_ys, "method 'onBtnClick'");
    view2131296361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_logoff, "method 'onBtnClick'");
    view2131296358 = view;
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
    SetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners stops later clicks from reaching the activity after unbind.
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
    view2131296360.setOnClickListener(null);
    view2131296360 = null;
    view2131296359.setOnClickListener(null);
    view2131296359 = null;
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
    view2131296358.setOnClickListener(null);
    view2131296358 = null;
  }
}
