/*
 * Fills the five TextView fields of PurchaseViewHolder with the views found by id in the row view,
 * and unbind sets them back to null. Each lookup throws if the id is missing or the view is not a
 * TextView. So every row layout used with this holder must contain all five ids.
 */
package com.garredor.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garredor.R;

public class PurchaseViewHolder_ViewBinding implements Unbinder {
  private PurchaseViewHolder target;

  @UiThread
  public PurchaseViewHolder_ViewBinding(PurchaseViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_b2b_caigou_title, "field 'tvTitle'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_b2b_caigou_count, "field 'tvCount'", TextView.class);
    target.tvQuoteBtn = Utils.findRequiredViewAsType(source, R.id.btn_b2b_want_quote, "field 'tvQuoteBtn'", TextView.class);
    target.tvPublishDate = Utils.findRequiredViewAsType(source, R.id.tv_b2b_caigou_publish_date, "field 'tvPublishDate'", TextView.class);
    target.tvValidityTime = Utils.findRequiredViewAsType(source, R.id.tv_b2b_caigou_validity_time, "field 'tvValidityTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseViewHolder target = this.target;
    // Only one unbind is allowed; the target is nulled before the fields, so a repeat call is
    // caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCount = null;
    target.tvQuoteBtn = null;
    target.tvPublishDate = null;
    target.tvValidityTime = null;
  }
}
