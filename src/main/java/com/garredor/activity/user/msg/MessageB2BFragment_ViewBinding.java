/*
 * Connects MessageB2BFragment's refresh layout and recycler view fields to the fragment's inflated
 * view, and clears them in unbind. It has no click bindings. Item taps and swipe-menu actions are
 * set up in the fragment's initView.
 */
package com.garredor.activity.user.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garredor.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class MessageB2BFragment_ViewBinding implements Unbinder {
  private MessageB2BFragment target;

  /**
   * The caller passes the root view to search, because a fragment has no window decor view of its
   * own. Both ids are required, and a missing one makes findRequiredViewAsType throw.
   */
  @UiThread
  public MessageB2BFragment_ViewBinding(MessageB2BFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageB2BFragment target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
