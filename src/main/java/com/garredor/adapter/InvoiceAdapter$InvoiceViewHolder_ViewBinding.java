package com.garredor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garredor.R;

/**
 * Stores the title, status and button text views of an InvoiceAdapter.InvoiceViewHolder from its
 * row. unbind releases them and may run only once.
 */
public class InvoiceAdapter$InvoiceViewHolder_ViewBinding implements Unbinder {
  private InvoiceAdapter.InvoiceViewHolder target;

  @UiThread
  public InvoiceAdapter$InvoiceViewHolder_ViewBinding(InvoiceAdapter.InvoiceViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_invoice_title, "field 'tvTitle'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_invoice_status, "field 'tvStatus'", TextView.class);
    // The button view bound here is what InvoiceAdapter tags with the position and listens to for
    // taps.
    target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tv_invoice_btn, "field 'tvBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceAdapter.InvoiceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, target is null, so any second unbind call throws before touching the fields.
    this.target = null;

    target.tvTitle = null;
    target.tvStatus = null;
    target.tvBtn = null;
  }
}
