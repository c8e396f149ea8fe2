/*
 * Sets ExhibitorInvitationProductActivity's flow layout and swipe-menu list from views under a
 * root view, and nulls them again on unbind, which may run only once.
 */
package com.garredor.activity.expo.invitation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lankton.flowlayout.FlowLayout;

import com.garredor.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ExhibitorInvitationProductActivity_ViewBinding implements Unbinder {
  private ExhibitorInvitationProductActivity target;

  @UiThread
  public ExhibitorInvitationProductActivity_ViewBinding(ExhibitorInvitationProductActivity target) {
    // Defaults the root to the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExhibitorInvitationProductActivity_ViewBinding(ExhibitorInvitationProductActivity target,
      View source) {
    this.target = target;

    // Throws if either view is missing or is of another type.
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'mFlowLayout'", FlowLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExhibitorInvitationProductActivity target = this.target;
    // A second unbind call fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlowLayout = null;
    target.mRecyclerView = null;
  }
}
