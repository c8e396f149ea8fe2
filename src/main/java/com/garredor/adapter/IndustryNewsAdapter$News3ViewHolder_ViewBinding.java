/*
 * Binds an IndustryNewsAdapter.News3ViewHolder to its row. The title and time text views come from
 * the row, along with the LinearLayout that holds the thumbnail images. unbind clears all three
 * fields and may run only once.
 */
package com.garredor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garredor.R;

public class IndustryNewsAdapter$News3ViewHolder_ViewBinding implements Unbinder {
  private IndustryNewsAdapter.News3ViewHolder target;

  @UiThread
  public IndustryNewsAdapter$News3ViewHolder_ViewBinding(IndustryNewsAdapter.News3ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // Unlike the other two news rows, this row has no single image view. It binds a LinearLayout
    // container that News3ViewHolder.bind later fills with image views.
    target.layoutThumb = Utils.findRequiredViewAsType(source, R.id.layout_thumbs, "field 'layoutThumb'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndustryNewsAdapter.News3ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With the target gone, a repeated unbind call fails at the null check instead of clearing the
    // fields twice.
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.layoutThumb = null;
  }
}
