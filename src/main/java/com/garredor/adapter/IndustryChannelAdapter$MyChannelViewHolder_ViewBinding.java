/*
 * Binds the name text and remove icon of a my-channel tile to
 * IndustryChannelAdapter.MyChannelViewHolder, and unbind clears both fields. onBindItemViewHolder
 * needs these two fields set before it styles the tile.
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

public class IndustryChannelAdapter$MyChannelViewHolder_ViewBinding implements Unbinder {
  private IndustryChannelAdapter.MyChannelViewHolder target;

  @UiThread
  public IndustryChannelAdapter$MyChannelViewHolder_ViewBinding(IndustryChannelAdapter.MyChannelViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_channel_name, "field 'tvName'", TextView.class);
    // Both lookups throw when the id is absent or its view has another type.
    target.btnRemove = Utils.findRequiredViewAsType(source, R.id.btn_channel_remove, "field 'btnRemove'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndustryChannelAdapter.MyChannelViewHolder target = this.target;
    // target doubles as the bound flag: null means unbind already ran, and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.btnRemove = null;
  }
}
