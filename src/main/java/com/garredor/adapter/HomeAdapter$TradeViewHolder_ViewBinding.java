/*
 * Binds the thumbnail, title and time views of HomeAdapter.TradeViewHolder by id and nulls those
 * three fields on unbind, which may run once.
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

public class HomeAdapter$TradeViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.TradeViewHolder target;

  /**
   * Each of the three lookups throws if its view is absent or has another class.
   */
  @UiThread
  public HomeAdapter$TradeViewHolder_ViewBinding(HomeAdapter.TradeViewHolder target,
      View source) {
    this.target = target;

    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_trade_info_img, "field 'ivThumb'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_trade_info_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_trade_info_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.TradeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivThumb = null;
    target.tvTitle = null;
    target.tvTime = null;
  }
}
