/*
 * Binds the refresh layout and recycler view of SupplierFragment from the given view and clears
 * both on unbind.
 */
package com.garredor.activity.expo.supplier;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garredor.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class SupplierFragment_ViewBinding implements Unbinder {
  private SupplierFragment target;

  @UiThread
  public SupplierFragment_ViewBinding(SupplierFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplierFragment target = this.target;
    // Unbinding twice throws; after the first call both fields are null, which is what the null
    // checks in SupplierFragment's delayed load and callbacks detect.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
