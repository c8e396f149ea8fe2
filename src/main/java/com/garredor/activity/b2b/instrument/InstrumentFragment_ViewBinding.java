/*
 * Links InstrumentFragment's mRecyclerView field to the view with id recyclerview under a given
 * root, and clears it again in unbind.
 */
package com.garredor.activity.b2b.instrument;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garredor.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class InstrumentFragment_ViewBinding implements Unbinder {
  private InstrumentFragment target;

  @UiThread
  public InstrumentFragment_ViewBinding(InstrumentFragment target, View source) {
    this.target = target;

    // Throws if source has no view with this id or that view is not a SwipeMenuRecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstrumentFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
