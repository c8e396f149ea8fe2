/*
 * Sets the news list fragment's empty text, refresh layout and list fields from the fragment's
 * root view, and clears them on unbind. The root is passed in because a fragment has no window to
 * search. A lookup fails with an exception naming the field if its id is missing or its view has
 * the wrong type.
 */
package com.garredor.activity.industry;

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
 * Fills the empty text, refresh layout and list fields from the fragment's root view and clears
 * them on unbind.
 */
public class IndustryNewsFragment_ViewBinding implements Unbinder {
  private IndustryNewsFragment target;

  @UiThread
  public IndustryNewsFragment_ViewBinding(IndustryNewsFragment target, View source) {
    this.target = target;

    target.mEmptyTextView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyTextView'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    // The list must be a SwipeMenuRecyclerView; a plain RecyclerView under this id makes the
    // lookup throw.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndustryNewsFragment target = this.target;
    // unbind is allowed once; a later call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyTextView = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
