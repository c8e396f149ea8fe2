/*
 * Connects an ExhibitorAdapter.ViewHolder's name, booth number, product text and arrow fields to
 * views found by id in its row, and nulls them on unbind. Unbind can run once, because it clears
 * its target and a repeated call throws IllegalStateException.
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

public class ExhibitorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExhibitorAdapter.ViewHolder target;

  @UiThread
  public ExhibitorAdapter$ViewHolder_ViewBinding(ExhibitorAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the adapter_exhibitor layout lacks the id or the
    // view has another type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_exhibitor_name, "field 'tvName'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_exhibitor_number_country, "field 'tvNo'", TextView.class);
    target.tvProducts = Utils.findRequiredViewAsType(source, R.id.tv_exhibitor_products, "field 'tvProducts'", TextView.class);
    target.ivExpand = Utils.findRequiredViewAsType(source, R.id.iv_exhibitor_product_expand, "field 'ivExpand'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExhibitorAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that the null check above rejects any further
    // call.
    this.target = null;

    target.tvName = null;
    target.tvNo = null;
    target.tvProducts = null;
    target.ivExpand = null;
  }
}
