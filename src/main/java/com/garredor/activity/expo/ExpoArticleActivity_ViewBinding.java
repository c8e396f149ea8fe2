/*
 * Binds ExpoArticleActivity's refresh layout and list by id from the window's decor view, failing
 * at bind time if either is missing or has the wrong type. unbind nulls both fields and drops the
 * target once, and a second call throws IllegalStateException.
 */
package com.garredor.activity.expo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garredor.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ExpoArticleActivity_ViewBinding implements Unbinder {
  private ExpoArticleActivity target;

  @UiThread
  public ExpoArticleActivity_ViewBinding(ExpoArticleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpoArticleActivity_ViewBinding(ExpoArticleActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpoArticleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail the check above.
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
