/*
 * Wires InvoiceEditActivity's eight EditText fields and its submit button to views found in a
 * given root view, and sends submit clicks to onBtnClick through a debouncing listener. unbind()
 * undoes this exactly once: it nulls the fields, detaches the click listener and throws if called
 * a second time.
 */
package com.garredor.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garredor.R;

public class InvoiceEditActivity_ViewBinding implements Unbinder {
  private InvoiceEditActivity target;

  /**
   * Kept only so unbind() can detach the click listener from the submit button.
   */
  private View view2131296340;

  @UiThread
  public InvoiceEditActivity_ViewBinding(InvoiceEditActivity target) {
    // Looks up views in the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceEditActivity_ViewBinding(final InvoiceEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.etInvoiceCompanyName = Utils.findRequiredViewAsType(source, R.id.et_invoice_company_name, "field 'etInvoiceCompanyName'", EditText.class);
    target.etInvoiceAccount = Utils.findRequiredViewAsType(source, R.id.et_invoice_account, "field 'etInvoiceAccount'", EditText.class);
    target.etInvoiceBank = Utils.findRequiredViewAsType(source, R.id.et_invoice_bank, "field 'etInvoiceBank'", EditText.class);
    target.etInvoiceAddress = Utils.findRequiredViewAsType(source, R.id.tv_invoice_address, "field 'etInvoiceAddress'", EditText.class);
    target.etInvoiceTel = Utils.findRequiredViewAsType(source, R.id.et_invoice_tel, "field 'etInvoiceTel'", EditText.class);
    target.etInvoiceTaxpayerRegNumber = Utils.findRequiredViewAsType(source, R.id.et_invoice_taxpayer_reg_number, "field 'etInvoiceTaxpayerRegNumber'", EditText.class);
    target.etInvoicePostAddress = Utils.findRequiredViewAsType(source, R.id.et_invoice_post_address, "field 'etInvoicePostAddress'", EditText.class);
    target.etInvoiceReceives = Utils.findRequiredViewAsType(source, R.id.et_invoice_receives, "field 'etInvoiceReceives'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_invoice_edit_submit, "method 'onBtnClick'");
    view2131296340 = view;
    // The debouncing listener ignores repeated clicks in quick succession, so a fast double tap
    // does not start two save requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceEditActivity target = this.target;
    // The target is cleared first, so a second unbind() fails here instead of nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInvoiceCompanyName = null;
    target.etInvoiceAccount = null;
    target.etInvoiceBank = null;
    target.etInvoiceAddress = null;
    target.etInvoiceTel = null;
    target.etInvoiceTaxpayerRegNumber = null;
    target.etInvoicePostAddress = null;
    target.etInvoiceReceives = null;

    // Removing the listener drops the button's reference to the activity through the anonymous
    // class.
    view2131296340.setOnClickListener(null);
    view2131296340 = null;
  }
}
