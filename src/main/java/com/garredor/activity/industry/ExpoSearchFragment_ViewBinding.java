/*
 * Binds the refresh_layout and recyclerview views found under source to ExpoSearchFragment's two
 * fields, and fails if either id is missing or has another type. The only constructor takes an
 * explicit source view, so the fragment's inflated root must be passed in. unbind sets both fields
 * to null and throws IllegalStateException if called again after the target has been cleared.
 */
package com.garredor.activity.industry;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garredor.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ExpoSearchFragment_ViewBinding implements Unbinder {
  private ExpoSearchFragment target;

  @UiThread
  public ExpoSearchFragment_ViewBinding(ExpoSearchFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpoSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
