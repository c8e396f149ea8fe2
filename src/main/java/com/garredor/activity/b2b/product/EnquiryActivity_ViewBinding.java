/*
 * Connects EnquiryActivity's annotated fields to views looked up under a root view. It attaches
 * one debounced click listener to each of seven views, and every listener forwards to onBtnClick.
 * The constructor keeps the target and each clicked view, so unbind can later clear the fields,
 * detach the listeners and drop its references. Unbinding works once only.
 */
package com.garredor.activity.b2b.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garredor.R;

public class EnquiryActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private EnquiryActivity target;

  /**
   * Each of these seven fields keeps one view that got a listener, so unbind can remove that
   * listener.
   */
  private View view2131296630;

  private View view2131296329;

  private View view2131296954;

  private View view2131296950;

  private View view2131296951;

  private View view2131296953;

  private View view2131296956;

  @UiThread
  public EnquiryActivity_ViewBinding(EnquiryActivity target) {
    // Uses the window's decor view as root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnquiryActivity_ViewBinding(final EnquiryActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail when a view is absent or of the wrong type, and the description string
    // names the field in that failure.
    target.etEnquiryToSupplier = Utils.findRequiredViewAsType(source, R.id.et_enquiry_to, "field 'etEnquiryToSupplier'", EditText.class);
    target.tvEnquiryProductName = Utils.findRequiredViewAsType(source, R.id.tv_enquiry_product_name, "field 'tvEnquiryProductName'", TextView.class);
    target.etEnquirySubject = Utils.findRequiredViewAsType(source, R.id.et_enquiry_subject, "field 'etEnquirySubject'", EditText.class);
    target.etEnquiryContent = Utils.findRequiredViewAsType(source, R.id.et_enquiry_message_content, "field 'etEnquiryContent'", EditText.class);
    target.etEnquiryPurchaseCount = Utils.findRequiredViewAsType(source, R.id.et_enquiry_caigou_count, "field 'etEnquiryPurchaseCount'", EditText.class);
    target.tvEnquiryOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_enquiry_order_date, "field 'tvEnquiryOrderDate'", TextView.class);
    // The local view is reused for each click target; all seven forward to onBtnClick, which tells
    // them apart by view id.
    view = Utils.findRequiredView(source, R.id.layout_enquiry_order_date, "method 'onBtnClick'");
    view2131296630 = view;
    // Debouncing drops rapid repeat taps, so, for example, a double tap on send does not start two
    // submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_enquiry_send, "method 'onBtnClick'");
    view2131296329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enquiry_price_checkbox, "method 'onBtnClick'");
    view2131296954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enquiry_delivery_date, "method 'onBtnClick'");
    view2131296950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enquiry_min_order_quantity, "method 'onBtnClick'");
    view2131296951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enquiry_payment, "method 'onBtnClick'");
    view2131296953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enquiry_product_remark, "method 'onBtnClick'");
    view2131296956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtnClick(clicked);
      }
    });
  }

  /**
   * Clears the target first so a second call hits the exception, then nulls the bound fields and
   * finally detaches the listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    EnquiryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEnquiryToSupplier = null;
    target.tvEnquiryProductName = null;
    target.etEnquirySubject = null;
    target.etEnquiryContent = null;
    target.etEnquiryPurchaseCount = null;
    target.tvEnquiryOrderDate = null;

    // Removing each listener ends the view's reference to the anonymous listener and, through it,
    // to the activity.
    view2131296630.setOnClickListener(null);
    view2131296630 = null;
    view2131296329.setOnClickListener(null);
    view2131296329 = null;
    view2131296954.setOnClickListener(null);
    view2131296954 = null;
    view2131296950.setOnClickListener(null);
    view2131296950 = null;
    view2131296951.setOnClickListener(null);
    view2131296951 = null;
    view2131296953.setOnClickListener(null);
    view2131296953 = null;
    view2131296956.setOnClickListener(null);
    view2131296956 = null;
  }
}
