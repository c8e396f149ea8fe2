/*
 * Connects taps on tv_order_seller_phone in OrderDetailActivity to its onBtnClick method through a
 * debouncing click listener, and removes that listener on unbind. The one-argument constructor
 * searches the activity's window decor view for the view.
 */
package com.garredor.activity.user.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garredor.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  private View sellerPhoneView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    sellerPhoneView = Utils.findRequiredView(source, R.id.tv_order_seller_phone, "method 'onBtnClick'");
    sellerPhoneView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding twice throws. The listener is removed so the view no longer references the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    sellerPhoneView.setOnClickListener(null);
    sellerPhoneView = null;
  }
}
