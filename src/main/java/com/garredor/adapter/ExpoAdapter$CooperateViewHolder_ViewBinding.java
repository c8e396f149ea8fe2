/*
 * Binds the media image field of ExpoAdapter.CooperateViewHolder by id when constructed and nulls
 * it on unbind.
 */
package com.garredor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garredor.R;

public class ExpoAdapter$CooperateViewHolder_ViewBinding implements Unbinder {
  private ExpoAdapter.CooperateViewHolder target;

  @UiThread
  public ExpoAdapter$CooperateViewHolder_ViewBinding(ExpoAdapter.CooperateViewHolder target,
      View source) {
    this.target = target;

    // Throws if iv_cooperate_media_img is missing from the item view or is not an ImageView.
    target.ivMedia = Utils.findRequiredViewAsType(source, R.id.iv_cooperate_media_img, "field 'ivMedia'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpoAdapter.CooperateViewHolder target = this.target;
    // unbind is single-use: target is nulled first, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMedia = null;
  }
}
