/*
 * Connects ShoppingCartActivity's view fields and its onBtnClick handler to views in the layout,
 * and undoes both on unbind. The constructor finds the check-all label, the refresh layout and the
 * list by id. It then finds the three clickable views and gives each a DebouncingOnClickListener
 * that passes the clicked view to onBtnClick, which switches on its id. The clickable views are
 * kept in fields so that unbind can remove their listeners.
 */
package com.garredor.activity.b2b.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garredor.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ShoppingCartActivity_ViewBinding implements Unbinder {
  private ShoppingCartActivity target;

  private View view2131296656;

  private View view2131296912;

  private View view2131296913;

  @UiThread
  public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingCartActivity_ViewBinding(final ShoppingCartActivity target, View source) {
    this.target = target;

    View view;
    target.tvCheckAllBtn = Utils.findRequiredViewAsType(source, R.id.tv_order_check_all_btn, "field 'tvCheckAllBtn'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_order_check_all, "method 'onBtnClick'");
    view2131296656 = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap runs onBtnClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cart_enquiry_btn, "method 'onBtnClick'");
    view2131296912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cart_order_btn, "method 'onBtnClick'");
    view2131296913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartActivity target = this.target;
    // target is nulled right after this check, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCheckAllBtn = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    // Clearing each listener drops the activity reference held by its anonymous listener, and then
    // the view reference itself is released.
    view2131296656.setOnClickListener(null);
    view2131296656 = null;
    view2131296912.setOnClickListener(null);
    view2131296912 = null;
    view2131296913.setOnClickListener(null);
    view2131296913 = null;
  }
}
