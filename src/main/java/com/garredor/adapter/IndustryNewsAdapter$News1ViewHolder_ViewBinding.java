/*
 * Attaches the three views of an IndustryNewsAdapter.News1ViewHolder to the views in its row, and
 * later releases them. The constructor finds each view by id in the row and stores it in the
 * holder's field. unbind clears those fields and works only once.
 */
package com.garredor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garredor.R;

public class IndustryNewsAdapter$News1ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind. A null value marks the bindings as already cleared.
   */
  private IndustryNewsAdapter.News1ViewHolder target;

  @UiThread
  public IndustryNewsAdapter$News1ViewHolder_ViewBinding(IndustryNewsAdapter.News1ViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws if the id is missing from the row or the view has another class. The
    // quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndustryNewsAdapter.News1ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind call hits the null check above
    // and throws.
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.ivThumb = null;
  }
}
