/*
 * Binds the five live-video views of HomeAdapter.TradeFooterViewHolder from its row in the
 * constructor and clears them in unbind. Four lookups check the view class; the live video
 * container is taken as a plain View. unbind nulls all five fields and may be called only once.
 */
package com.garredor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cc.widgets.NoScrollWebView;
import com.garredor.R;

public class HomeAdapter$TradeFooterViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.TradeFooterViewHolder target;

  @UiThread
  public HomeAdapter$TradeFooterViewHolder_ViewBinding(HomeAdapter.TradeFooterViewHolder target,
      View source) {
    this.target = target;

    target.mLayoutVideo = Utils.findRequiredViewAsType(source, R.id.layout_live_video_title, "field 'mLayoutVideo'", LinearLayout.class);
    // Uses the untyped lookup, so any view class under this id is accepted and stored as a View;
    // only its absence throws.
    target.mLiveVideo = Utils.findRequiredView(source, R.id.layout_live_video, "field 'mLiveVideo'");
    target.wbVideo = Utils.findRequiredViewAsType(source, R.id.webview, "field 'wbVideo'", NoScrollWebView.class);
    target.btnVideo = Utils.findRequiredViewAsType(source, R.id.btn_video_mask, "field 'btnVideo'", Button.class);
    target.ivVideoPlay = Utils.findRequiredViewAsType(source, R.id.iv_video_play, "field 'ivVideoPlay'", ImageView.class);
  }

  /**
   * Throws if the bindings were already cleared; otherwise drops the holder reference and nulls
   * the five fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.TradeFooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutVideo = null;
    target.mLiveVideo = null;
    target.wbVideo = null;
    target.btnVideo = null;
    target.ivVideoPlay = null;
  }
}
