/*
 * Binds the fragment's refresh layout and list from the inflated view passed as source, and clears
 * both fields on unbind. Unlike the activity bindings, it has no decor-view constructor.
 */
package com.garredor.activity.b2b.purchase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garredor.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class MyPurchaseFragment_ViewBinding implements Unbinder {
  private MyPurchaseFragment target;

  @UiThread
  public MyPurchaseFragment_ViewBinding(MyPurchaseFragment target, View source) {
    this.target = target;

    // Both views are required. The quoted names label the field in the lookup's error.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPurchaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any second unbind throw. The fragment's null checks on
    // mRefreshLayout depend on these fields being cleared here.
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
