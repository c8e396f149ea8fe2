/*
 * Connects ProductActivity's four annotated view fields to views found by id, and clears them
 * again. The one-argument constructor searches the window's decor view, and the two-argument one
 * searches the given view. findRequiredViewAsType raises an error for a missing or wrong-typed
 * view, so each field is set when construction completes.
 */
package com.garredor.activity.b2b.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garredor.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ProductActivity_ViewBinding implements Unbinder {
  private ProductActivity target;

  @UiThread
  public ProductActivity_ViewBinding(ProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductActivity_ViewBinding(ProductActivity target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search_keyword, "field 'etSearch'", EditText.class);
    target.ivNaviRightBtn = Utils.findRequiredViewAsType(source, R.id.navi_right_img_btn, "field 'ivNaviRightBtn'", ImageView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductActivity target = this.target;
    // target is nulled on the first unbind, so a second call finds null and throws; each binder
    // can be unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.ivNaviRightBtn = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
