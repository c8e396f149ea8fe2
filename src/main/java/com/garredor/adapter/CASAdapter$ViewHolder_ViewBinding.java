package com.garredor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garredor.R;

/**
 * Connects a CASAdapter.ViewHolder's four view fields to views found by id in its row, and clears
 * them again on unbind. The constructor fills the fields, so it has to run before the holder reads
 * them. Unbind works once per instance: it drops the target reference, and a second call throws
 * IllegalStateException.
 */
public class CASAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CASAdapter.ViewHolder target;

  @UiThread
  public CASAdapter$ViewHolder_ViewBinding(CASAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type, so
    // the row layout must keep all four ids.
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_cas_no, "field 'tvNo'", TextView.class);
    target.tvSupplier = Utils.findRequiredViewAsType(source, R.id.tv_cas_supplier_info, "field 'tvSupplier'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_cas_detail_info, "field 'tvDetail'", TextView.class);
    target.ivExpand = Utils.findRequiredViewAsType(source, R.id.iv_cas_expand, "field 'ivExpand'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CASAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields lets the check above catch any repeated call.
    this.target = null;

    target.tvNo = null;
    target.tvSupplier = null;
    target.tvDetail = null;
    target.ivExpand = null;
  }
}
