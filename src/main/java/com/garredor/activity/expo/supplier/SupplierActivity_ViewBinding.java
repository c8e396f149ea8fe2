/*
 * Ties SupplierActivity's annotated view fields to ButterKnife's Unbinder. The constructor looks
 * up each view by id under a root view and assigns it to the activity field, and unbind sets them
 * all back to null.
 */
package com.garredor.activity.expo.supplier;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garredor.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class SupplierActivity_ViewBinding implements Unbinder {
  private SupplierActivity target;

  @UiThread
  public SupplierActivity_ViewBinding(SupplierActivity target) {
    // The one-argument form searches the window's decor view, so the activity layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplierActivity_ViewBinding(SupplierActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has a different class; the
    // quoted field name appears in that error.
    target.ivNaviRightBtn = Utils.findRequiredViewAsType(source, R.id.navi_right_img_btn, "field 'ivNaviRightBtn'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search_keyword, "field 'etSearch'", EditText.class);
    target.btnCancelSearch = Utils.findRequiredViewAsType(source, R.id.tv_search_cancel_btn, "field 'btnCancelSearch'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
    target.mEmptyTextView = Utils.findRequiredViewAsType(source, R.id.empty_view_supplier, "field 'mEmptyTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplierActivity target = this.target;
    // Unbinding works once; target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNaviRightBtn = null;
    target.etSearch = null;
    target.btnCancelSearch = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mEmptyTextView = null;
  }
}
