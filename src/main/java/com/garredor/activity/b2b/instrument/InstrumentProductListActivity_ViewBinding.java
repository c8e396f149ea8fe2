/*
 * Links the activity's mRefreshLayout and mRecyclerView fields to the views with ids
 * refresh_layout and recyclerview, and clears both in unbind.
 */
package com.garredor.activity.b2b.instrument;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garredor.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class InstrumentProductListActivity_ViewBinding implements Unbinder {
  private InstrumentProductListActivity target;

  @UiThread
  public InstrumentProductListActivity_ViewBinding(InstrumentProductListActivity target) {
    // Without an explicit root, the lookups start from the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InstrumentProductListActivity_ViewBinding(InstrumentProductListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has a different type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstrumentProductListActivity target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
