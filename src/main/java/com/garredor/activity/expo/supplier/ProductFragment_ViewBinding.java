/*
 * Binds ProductFragment's search box, tag row, collapse arrow, refresh layout and list by id.
 * Clicks on the collapse arrow and the search button are routed to onBtnClick. Both clickable
 * views are kept in fields, so unbind can remove their listeners as well as null the fragment's
 * fields.
 */
package com.garredor.activity.expo.supplier;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lankton.flowlayout.FlowLayout;

import com.garredor.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ProductFragment_ViewBinding implements Unbinder {
  private ProductFragment target;

  /**
   * Search button view, kept so unbind can detach its click listener.
   */
  private View view7f090150;

  /**
   * Collapse arrow view, kept so unbind can detach its click listener.
   */
  private View view7f090155;

  @UiThread
  public ProductFragment_ViewBinding(final ProductFragment target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search_keyword, "field 'etSearch'", EditText.class);
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'tagFlowLayout'", FlowLayout.class);
    // The arrow is both a field and a click target, so it is found once and then cast to
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_tag_flow_collapse_btn, "field 'ivFlowCollapseBtn' and method 'onBtnClick'");
    target.ivFlowCollapseBtn = Utils.castView(view, R.id.iv_tag_flow_collapse_btn, "field 'ivFlowCollapseBtn'", ImageView.class);
    view7f090155 = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap runs
    // onBtnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
    // The search button has no field in the fragment, only the click method.
    view = Utils.findRequiredView(source, R.id.iv_search_btn, "method 'onBtnClick'");
    view7f090150 = view;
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
    ProductFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tagFlowLayout = null;
    target.ivFlowCollapseBtn = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    // Removing the listeners stops these views from keeping the fragment reachable through the
    // captured target.
    view7f090155.setOnClickListener(null);
    view7f090155 = null;
    view7f090150.setOnClickListener(null);
    view7f090150 = null;
  }
}
