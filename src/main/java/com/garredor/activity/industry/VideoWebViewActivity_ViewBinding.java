/*
 * Binds the activity's title TextView to the view with id navi_title_txt after the superclass
 * binds its own views; unbind clears that reference and then lets the superclass clear the rest.
 */
package com.garredor.activity.industry;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.garredor.R;

public class VideoWebViewActivity_ViewBinding extends BaseVideoWebViewActivity_ViewBinding {
  private VideoWebViewActivity target;

  @UiThread
  public VideoWebViewActivity_ViewBinding(VideoWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoWebViewActivity_ViewBinding(VideoWebViewActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.navi_title_txt, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoWebViewActivity target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    super.unbind();
  }
}
