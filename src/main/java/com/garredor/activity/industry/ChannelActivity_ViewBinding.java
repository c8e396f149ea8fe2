/*
 * Binds ChannelActivity's recyclerview view to its mRecyclerView field and clears the field again
 * on unbind. The one-argument constructor searches the window's decor view. findRequiredViewAsType
 * fails if the id is missing or has another type. unbind may run only once, because a second call
 * finds target null and throws IllegalStateException.
 */
package com.garredor.activity.industry;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garredor.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ChannelActivity_ViewBinding implements Unbinder {
  private ChannelActivity target;

  @UiThread
  public ChannelActivity_ViewBinding(ChannelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChannelActivity_ViewBinding(ChannelActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
