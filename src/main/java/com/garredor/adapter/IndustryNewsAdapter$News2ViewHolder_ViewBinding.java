/*
 * Fills the title, time and thumbnail fields of an IndustryNewsAdapter.News2ViewHolder from its
 * row view, and empties them again on unbind. Each row gets its own binding object, which keeps
 * the holder as its target.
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

public class IndustryNewsAdapter$News2ViewHolder_ViewBinding implements Unbinder {
  private IndustryNewsAdapter.News2ViewHolder target;

  @UiThread
  public IndustryNewsAdapter$News2ViewHolder_ViewBinding(IndustryNewsAdapter.News2ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row has no view with this id or the view is not of the requested
    // class. The quoted field name appears in that message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndustryNewsAdapter.News2ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes unbind one-shot. Any later call throws IllegalStateException
    // from the check above.
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.ivThumb = null;
  }
}
