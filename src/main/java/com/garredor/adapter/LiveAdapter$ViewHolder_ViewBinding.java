/*
 * Finds the seven views of a LiveAdapter row (thumbnail frame, image and five text views) in the
 * inflated view and stores them on the holder. unbind clears them all. The target is dropped
 * first, so a later unbind throws instead of clearing twice.
 */
package com.garredor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garredor.R;

public class LiveAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LiveAdapter.ViewHolder target;

  @UiThread
  public LiveAdapter$ViewHolder_ViewBinding(LiveAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type, so the
    // adapter_industry_live layout must hold every one of these ids with a matching view class.
    target.layoutThumbContent = Utils.findRequiredViewAsType(source, R.id.layout_thumb_content, "field 'layoutThumbContent'", FrameLayout.class);
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_live_thumb, "field 'ivThumb'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_live_publish_date, "field 'tvTime'", TextView.class);
    target.tvFree = Utils.findRequiredViewAsType(source, R.id.tv_live_is_free, "field 'tvFree'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_live_title, "field 'tvTitle'", TextView.class);
    target.tvVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_live_video_time, "field 'tvVideoTime'", TextView.class);
    target.tvVhitsCount = Utils.findRequiredViewAsType(source, R.id.tv_live_vhits_count, "field 'tvVhitsCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran; throwing here keeps a binding from being released
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutThumbContent = null;
    target.ivThumb = null;
    target.tvTime = null;
    target.tvFree = null;
    target.tvTitle = null;
    target.tvVideoTime = null;
    target.tvVhitsCount = null;
  }
}
