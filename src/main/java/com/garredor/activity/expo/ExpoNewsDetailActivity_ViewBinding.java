/*
 * Binds ExpoNewsDetailActivity's wvContent to the wv_content view when constructed; unbind clears
 * that field and throws if called a second time.
 */
package com.garredor.activity.expo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cc.widgets.NoScrollWebView;
import com.garredor.R;

public class ExpoNewsDetailActivity_ViewBinding implements Unbinder {
  private ExpoNewsDetailActivity target;

  @UiThread
  public ExpoNewsDetailActivity_ViewBinding(ExpoNewsDetailActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpoNewsDetailActivity_ViewBinding(ExpoNewsDetailActivity target, View source) {
    this.target = target;

    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", NoScrollWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpoNewsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvContent = null;
  }
}
