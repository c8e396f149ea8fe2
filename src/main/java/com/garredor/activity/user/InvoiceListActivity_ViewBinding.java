/*
 * Binds InvoiceListActivity's recycler and add button, and routes clicks on the add button and the
 * hotline label to onBtnClick, which tells them apart by view id. unbind() nulls the two fields,
 * detaches both listeners and throws if called twice.
 */
package com.garredor.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garredor.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class InvoiceListActivity_ViewBinding implements Unbinder {
  private InvoiceListActivity target;

  /**
   * Both clickable views are kept here so unbind() can remove their listeners.
   */
  private View view2131296316;

  private View view2131296995;

  @UiThread
  public InvoiceListActivity_ViewBinding(InvoiceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceListActivity_ViewBinding(final InvoiceListActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_invoice, "field 'btnAddInvoice' and method 'onBtnClick'");
    // castView checks the view found above is a TextView, so the same view serves as both a field
    // and a click source.
    target.btnAddInvoice = Utils.castView(view, R.id.btn_add_invoice, "field 'btnAddInvoice'", TextView.class);
    view2131296316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    // The hotline label is bound only for clicks; the activity holds no field for it.
    view = Utils.findRequiredView(source, R.id.tv_invoice_tel, "method 'onBtnClick'");
    view2131296995 = view;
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
    InvoiceListActivity target = this.target;
    // A second call fails here because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.btnAddInvoice = null;

    view2131296316.setOnClickListener(null);
    view2131296316 = null;
    view2131296995.setOnClickListener(null);
    view2131296995 = null;
  }
}
