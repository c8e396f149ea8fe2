/*
 * Binds the single name text of a recommended-channel tile to
 * IndustryChannelAdapter.RecommendChannelViewHolder by id, and unbind clears it again.
 */
package com.garredor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garredor.R;

public class IndustryChannelAdapter$RecommendChannelViewHolder_ViewBinding implements Unbinder {
  private IndustryChannelAdapter.RecommendChannelViewHolder target;

  @UiThread
  public IndustryChannelAdapter$RecommendChannelViewHolder_ViewBinding(
      IndustryChannelAdapter.RecommendChannelViewHolder target, View source) {
    this.target = target;

    // Uses the same id as the my-channel tile; each holder looks it up in its own inflated layout.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_channel_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndustryChannelAdapter.RecommendChannelViewHolder target = this.target;
    // A second unbind throws, as the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
