/*
 * Assigns one search tab's empty hint, result list and refresh layout from the fragment view
 * passed in, and nulls them on unbind. Only this fragment's view is searched, so the ids must
 * exist in its own layout; otherwise binding throws with the field named.
 */
package com.garredor.activity.expo;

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
 * Binds one search-result tab's empty hint, list and refresh layout.
 */
public class ExpoSearchFragment_ViewBinding implements Unbinder {
  private ExpoSearchFragment target;

  @UiThread
  public ExpoSearchFragment_ViewBinding(ExpoSearchFragment target, View source) {
    this.target = target;

    target.mEmptyTextView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyTextView'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
    // All three lookups run against the same source view, and the first one that fails stops the
    // binding.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpoSearchFragment target = this.target;
    // Throws on a repeated unbind, since target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyTextView = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
