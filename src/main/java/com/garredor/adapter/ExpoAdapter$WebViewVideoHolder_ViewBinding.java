/*
 * Binds the AdvancedWebView field of ExpoAdapter.WebViewVideoHolder by id at construction and
 * clears it in unbind.
 */
package com.garredor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garredor.R;

import im.delight.android.webview.AdvancedWebView;

public class ExpoAdapter$WebViewVideoHolder_ViewBinding implements Unbinder {
  private ExpoAdapter.WebViewVideoHolder target;

  @UiThread
  public ExpoAdapter$WebViewVideoHolder_ViewBinding(ExpoAdapter.WebViewVideoHolder target,
      View source) {
    this.target = target;

    // The view is cast to AdvancedWebView, so the layout must declare that class at this id or the
    // lookup throws.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview_video_adv, "field 'webView'", AdvancedWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpoAdapter.WebViewVideoHolder target = this.target;
    // A repeated unbind throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
