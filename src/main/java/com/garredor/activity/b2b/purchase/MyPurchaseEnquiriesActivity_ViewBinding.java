/*
 * Binds the enquiries screen's list view into the activity and releases it on unbind. The
 * one-argument form searches the window's decor view.
 */
package com.garredor.activity.b2b.purchase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garredor.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class MyPurchaseEnquiriesActivity_ViewBinding implements Unbinder {
  private MyPurchaseEnquiriesActivity target;

  @UiThread
  public MyPurchaseEnquiriesActivity_ViewBinding(MyPurchaseEnquiriesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPurchaseEnquiriesActivity_ViewBinding(MyPurchaseEnquiriesActivity target, View source) {
    this.target = target;

    // The view is looked up in source, so a missing or mistyped view fails at binding time, with
    // the quoted field name in the error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPurchaseEnquiriesActivity target = this.target;
    // Throws on a repeated unbind. target is nulled first, so the check catches every later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
