/*
 * Binds the refresh layout and the recycler view of InstrumentCompanyListActivity to its fields,
 * and unbind nulls them again. The stored target makes unbind single-use, and the one-argument
 * constructor searches the activity's decor view.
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

public class InstrumentCompanyListActivity_ViewBinding implements Unbinder {
  private InstrumentCompanyListActivity target;

  @UiThread
  public InstrumentCompanyListActivity_ViewBinding(InstrumentCompanyListActivity target) {
    // Searches the window's decor view, so this requires the activity's content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InstrumentCompanyListActivity_ViewBinding(InstrumentCompanyListActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception that names the field when the id is missing or
    // the view type does not match. This surfaces layout errors when the views are bound.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstrumentCompanyListActivity target = this.target;
    // Guards against a second unbind, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
