/*
 * Connects ExpoRemindFragment's two view fields to the views in its inflated layout and detaches
 * them again. The constructor requires refresh_layout and recyclerview to exist in source with the
 * declared types. unbind nulls both fields and the target reference.
 */
package com.garredor.activity.expo.meeting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garredor.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ExpoRemindFragment_ViewBinding implements Unbinder {
  private ExpoRemindFragment target;

  @UiThread
  public ExpoRemindFragment_ViewBinding(ExpoRemindFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpoRemindFragment target = this.target;
    // A second unbind finds target already null and throws IllegalStateException, so the fields
    // are cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
