/*
 * Stores the image, title and category-id text view of an InstrumentProductAdapter.ViewHolder from
 * its row, and nulls them on unbind. unbind may be called only once.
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

public class InstrumentProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InstrumentProductAdapter.ViewHolder target;

  @UiThread
  public InstrumentProductAdapter$ViewHolder_ViewBinding(InstrumentProductAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_product_icon, "field 'ivThumb'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvTitle'", TextView.class);
    // The field tvCompany is bound to the view with the product category id.
    // InstrumentProductAdapter fills it with the company name.
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_product_category, "field 'tvCompany'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstrumentProductAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With the target already null, a second unbind fails at the check above rather than clearing
    // the fields again.
    this.target = null;

    target.ivThumb = null;
    target.tvTitle = null;
    target.tvCompany = null;
  }
}
