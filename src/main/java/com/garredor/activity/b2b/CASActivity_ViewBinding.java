/*
 * Connects CASActivity's annotated view fields and its onBtnClick handler to views in the activity
 * window, and undoes that on unbind. The constructor looks up each view by id, stores it in the
 * target's fields, and attaches click listeners to the search and cancel buttons that forward to
 * onBtnClick. unbind nulls those fields and detaches the listeners, and can succeed only once.
 */
package com.garredor.activity.b2b;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garredor.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class CASActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private CASActivity target;

  /**
   * Kept only so unbind can remove the listener from this view.
   */
  private View viewSearchBtn;

  private View viewSearchCancelBtn;

  @UiThread
  public CASActivity_ViewBinding(CASActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CASActivity_ViewBinding(final CASActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not found or the view is not of the given type; the quoted text names
    // the field in that error.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search_keyword, "field 'etSearch'", EditText.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
    target.mLayoutIndexNumbers = Utils.findRequiredViewAsType(source, R.id.layout_cas_index_numbers, "field 'mLayoutIndexNumbers'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_search_btn, "method 'onBtnClick'");
    viewSearchBtn = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession before
    // forwarding to onBtnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_cancel_btn, "method 'onBtnClick'");
    viewSearchCancelBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CASActivity target = this.target;
    // A second unbind call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mLayoutIndexNumbers = null;

    viewSearchBtn.setOnClickListener(null);
    viewSearchBtn = null;
    viewSearchCancelBtn.setOnClickListener(null);
    viewSearchCancelBtn = null;
  }
}
