/*
 * Connects ProductMgrListActivity's refresh layout and swipe-menu list to its package-private
 * fields. Both lookups are required and throw if the layout lacks either id. The one-argument
 * constructor searches the window's decor view. unbind clears both fields and may be called only
 * once.
 */
package com.garredor.activity.b2b.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garredor.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ProductMgrListActivity_ViewBinding implements Unbinder {
  private ProductMgrListActivity target;

  @UiThread
  public ProductMgrListActivity_ViewBinding(ProductMgrListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductMgrListActivity_ViewBinding(ProductMgrListActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Because the stored target is taken and set to null first, a second unbind throws
    // IllegalStateException instead of running again.
    ProductMgrListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
