/*
 * Binds PurchaseActivity's views and click handlers by id. The constructor looks up the refresh
 * layout, the navigation image and the recycler view into the activity's fields, and it routes
 * clicks on the three filter tabs to onBtnClick. The tab views are kept in fields so unbind can
 * detach their listeners, and unbind clears everything and may run only once.
 */
package com.garredor.activity.b2b.purchase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garredor.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class PurchaseActivity_ViewBinding implements Unbinder {
  private PurchaseActivity target;

  private View view7f0901a5;

  private View view7f0901a7;

  private View view7f0901a6;

  @UiThread
  public PurchaseActivity_ViewBinding(PurchaseActivity target) {
    // The one-argument form binds against the window's decor view, so the activity's content must
    // already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseActivity_ViewBinding(final PurchaseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or the
    // view has a different type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.ivNaviRightBtn = Utils.findRequiredViewAsType(source, R.id.navi_right_img_btn, "field 'ivNaviRightBtn'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_tab_caigou_area, "method 'onBtnClick'");
    view7f0901a5 = view;
    // DebouncingOnClickListener ignores clicks that arrive before an earlier one has been
    // dispatched, so a quick double tap on a tab opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_tab_caigou_type, "method 'onBtnClick'");
    view7f0901a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_tab_caigou_publish_time, "method 'onBtnClick'");
    view7f0901a6 = view;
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
    PurchaseActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target is nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.ivNaviRightBtn = null;
    target.mRecyclerView = null;

    // Clearing the listeners drops the views' references to the activity held through the
    // anonymous click listeners.
    view7f0901a5.setOnClickListener(null);
    view7f0901a5 = null;
    view7f0901a7.setOnClickListener(null);
    view7f0901a7 = null;
    view7f0901a6.setOnClickListener(null);
    view7f0901a6 = null;
  }
}
