/*
 * Attaches the close image and the edit and reset texts of the my-channel section header to
 * IndustryChannelAdapter.HeaderViewHolder, looking each up by id in the header view; unbind sets
 * those three fields back to null. onBindSectionHeaderViewHolder reads these fields to set the
 * edit label and the click listeners.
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

public class IndustryChannelAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private IndustryChannelAdapter.HeaderViewHolder target;

  @UiThread
  public IndustryChannelAdapter$HeaderViewHolder_ViewBinding(
      IndustryChannelAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated type.
    target.btnGoBack = Utils.findRequiredViewAsType(source, R.id.iv_close_btn, "field 'btnGoBack'", ImageView.class);
    target.btnEdit = Utils.findRequiredViewAsType(source, R.id.tv_my_channel_edit, "field 'btnEdit'", TextView.class);
    target.btnReset = Utils.findRequiredViewAsType(source, R.id.tv_my_channel_reset, "field 'btnReset'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndustryChannelAdapter.HeaderViewHolder target = this.target;
    // Calling unbind twice throws because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnGoBack = null;
    target.btnEdit = null;
    target.btnReset = null;
  }
}
