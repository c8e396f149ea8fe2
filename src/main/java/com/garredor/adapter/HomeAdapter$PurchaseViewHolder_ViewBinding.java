/*
 * Looks up the six views of HomeAdapter.PurchaseViewHolder, namely two news titles, the flipper,
 * the hot-product and supplier containers and the arrow, and assigns them to the holder. unbind
 * later nulls the same six fields. The constructor must run before unbind, and unbind only once.
 */
package com.garredor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garredor.R;

public class HomeAdapter$PurchaseViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.PurchaseViewHolder target;

  /**
   * Each lookup throws if its id is missing under source or has the wrong class. The field name in
   * quotes is used only for that error message.
   */
  @UiThread
  public HomeAdapter$PurchaseViewHolder_ViewBinding(HomeAdapter.PurchaseViewHolder target,
      View source) {
    this.target = target;

    target.tvNews0 = Utils.findRequiredViewAsType(source, R.id.tv_caigou_news_title0, "field 'tvNews0'", TextView.class);
    target.tvNews1 = Utils.findRequiredViewAsType(source, R.id.tv_caigou_news_title1, "field 'tvNews1'", TextView.class);
    target.vfBuy = Utils.findRequiredViewAsType(source, R.id.vf_purchase_buy, "field 'vfBuy'", ViewFlipper.class);
    target.layoutHotProducts = Utils.findRequiredViewAsType(source, R.id.layout_caigou_hot_products, "field 'layoutHotProducts'", LinearLayout.class);
    target.layoutSuppliers = Utils.findRequiredViewAsType(source, R.id.layout_caigou_suppliers, "field 'layoutSuppliers'", LinearLayout.class);
    target.ivRightArrow = Utils.findRequiredViewAsType(source, R.id.iv_caigou_right_arrow, "field 'ivRightArrow'", ImageView.class);
  }

  /**
   * Clears the target first, then the holder fields; a second call throws because the target is
   * already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.PurchaseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNews0 = null;
    target.tvNews1 = null;
    target.vfBuy = null;
    target.layoutHotProducts = null;
    target.layoutSuppliers = null;
    target.ivRightArrow = null;
  }
}
