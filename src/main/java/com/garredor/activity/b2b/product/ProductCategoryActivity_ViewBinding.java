/*
 * Assigns ProductCategoryActivity's two list fields from views found by id, either in the window's
 * decor view or in a given view, and clears them on unbind. findRequiredViewAsType raises an error
 * when a view is missing or has another type. A second unbind throws because target is already
 * null.
 */
package com.garredor.activity.b2b.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garredor.R;

public class ProductCategoryActivity_ViewBinding implements Unbinder {
  private ProductCategoryActivity target;

  @UiThread
  public ProductCategoryActivity_ViewBinding(ProductCategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductCategoryActivity_ViewBinding(ProductCategoryActivity target, View source) {
    this.target = target;

    target.mCategoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.category_recyclerview, "field 'mCategoryRecyclerView'", RecyclerView.class);
    target.mChildRecyclerView = Utils.findRequiredViewAsType(source, R.id.category_child_recyclerview, "field 'mChildRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductCategoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCategoryRecyclerView = null;
    target.mChildRecyclerView = null;
  }
}
