/*
 * Assigns the contact screen's root view and its SwipeMenuRecyclerView into the activity's fields,
 * searching the window's decor view by default. unbind clears both fields. No listeners are set,
 * so unbind only nulls fields, and a second call throws an IllegalStateException.
 */
package com.garredor.activity.user.sys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garredor.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class KefuActivity_ViewBinding implements Unbinder {
  private KefuActivity target;

  @UiThread
  public KefuActivity_ViewBinding(KefuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KefuActivity_ViewBinding(KefuActivity target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredView(source, R.id.layout_root, "field 'rootView'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KefuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.mRecyclerView = null;
  }
}
