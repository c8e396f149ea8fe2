/*
 * Binds the refresh layout and the recycler view of VRActivity from a root view, and unbind nulls
 * both again. Because of the target check, the binding can be released only once.
 */
package com.garredor.activity.b2b;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garredor.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class VRActivity_ViewBinding implements Unbinder {
  private VRActivity target;

  @UiThread
  public VRActivity_ViewBinding(VRActivity target) {
    // Searches the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VRActivity_ViewBinding(VRActivity target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the id is missing or has the wrong view type, so
    // layout mismatches show up at bind time.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VRActivity target = this.target;
    // A repeated unbind lands here, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
