/*
 * Finds the refresh layout, the result list and the empty-state text under the given fragment view
 * and assigns them to the fragment's fields; unbind sets them back to null. The root view is
 * passed in explicitly because a fragment has no window of its own to search. A missing or
 * mistyped id throws at bind time, with the field name in the message.
 */
package com.garredor.activity.b2b.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garredor.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * Binds the views every search tab shares: the refresh layout, the result list and the empty text.
 */
public class B2BBaseSearchFragment_ViewBinding implements Unbinder {
  private B2BBaseSearchFragment target;

  @UiThread
  public B2BBaseSearchFragment_ViewBinding(B2BBaseSearchFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
    target.mEmptyTextView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    B2BBaseSearchFragment target = this.target;
    // Unbinding twice throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mEmptyTextView = null;
  }
}
