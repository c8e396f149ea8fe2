/*
 * Binds the version screen. The logo image and the version text are looked up into the activity's
 * fields. The score, feature-intro and update buttons each get a debouncing listener that forwards
 * the click to onBtnClick. Lookups search the window's decor view unless another root is passed,
 * and a required view missing from the layout throws. unbind nulls the target first, so a second
 * call throws, and then clears both fields and detaches all three listeners.
 */
package com.garredor.activity.user.sys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garredor.R;

public class VersionUpdateActivity_ViewBinding implements Unbinder {
  private VersionUpdateActivity target;

  private View view2131296318;

  private View view2131296317;

  private View view2131296319;

  @UiThread
  public VersionUpdateActivity_ViewBinding(VersionUpdateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VersionUpdateActivity_ViewBinding(final VersionUpdateActivity target, View source) {
    this.target = target;

    View view;
    // The typed lookup also checks the view's class, so a layout element of another type fails
    // here rather than later.
    target.ivAppLogo = Utils.findRequiredViewAsType(source, R.id.iv_app_logo, "field 'ivAppLogo'", ImageView.class);
    target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'tvAppVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_app_score, "method 'onBtnClick'");
    view2131296318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_app_function_intro, "method 'onBtnClick'");
    view2131296317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_app_version_update, "method 'onBtnClick'");
    view2131296319 = view;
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
    VersionUpdateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppLogo = null;
    target.tvAppVersion = null;

    // Each stored button has its listener removed before the reference is dropped, so later clicks
    // cannot reach an unbound activity.
    view2131296318.setOnClickListener(null);
    view2131296318 = null;
    view2131296317.setOnClickListener(null);
    view2131296317 = null;
    view2131296319.setOnClickListener(null);
    view2131296319 = null;
  }
}
