/*
 * Binds the two news titles, the section title and the arrow of HomeAdapter.TradeHeaderViewHolder
 * in the constructor and nulls the same four fields in unbind. unbind must come after the
 * constructor and only once.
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

public class HomeAdapter$TradeHeaderViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.TradeHeaderViewHolder target;

  /**
   * A missing id or a view of a different class makes the lookup throw, with the quoted field name
   * in the error.
   */
  @UiThread
  public HomeAdapter$TradeHeaderViewHolder_ViewBinding(HomeAdapter.TradeHeaderViewHolder target,
      View source) {
    this.target = target;

    target.tvNews0 = Utils.findRequiredViewAsType(source, R.id.tv_trade_news_title0, "field 'tvNews0'", TextView.class);
    target.tvNews1 = Utils.findRequiredViewAsType(source, R.id.tv_trade_news_title1, "field 'tvNews1'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_trade_info_title, "field 'tvTitle'", TextView.class);
    target.ivRightArrow = Utils.findRequiredViewAsType(source, R.id.iv_trade_right_arrow, "field 'ivRightArrow'", ImageView.class);
  }

  /**
   * The null check on target turns a repeated call into an IllegalStateException rather than a
   * silent no-op.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.TradeHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNews0 = null;
    target.tvNews1 = null;
    target.tvTitle = null;
    target.ivRightArrow = null;
  }
}
