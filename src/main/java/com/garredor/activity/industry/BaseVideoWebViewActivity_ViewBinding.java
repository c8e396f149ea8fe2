/*
 * Assigns the video page's web view and content frame from its layout and clears both when
 * unbinding. Either lookup throws, naming its field, if its id is missing or refers to the wrong
 * view type.
 */
package com.garredor.activity.industry;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garredor.R;

public class BaseVideoWebViewActivity_ViewBinding implements Unbinder {
  private BaseVideoWebViewActivity target;

  @UiThread
  public BaseVideoWebViewActivity_ViewBinding(BaseVideoWebViewActivity target) {
    // Uses the window's decor view as the search root, which requires the content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseVideoWebViewActivity_ViewBinding(BaseVideoWebViewActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    // The frame is found by the id layout_html_content.
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.layout_html_content, "field 'mFrameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseVideoWebViewActivity target = this.target;
    // A repeated unbind throws here, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mFrameLayout = null;
  }
}
