/*
 * Connects HomeFragment to its layout: the constructor fills the list, refresh layout and message
 * hint fields and sends clicks on the visit-card button and the message area to onBtnClick through
 * debouncing listeners. Those two views are held so unbind can remove their listeners; unbind
 * clears everything and throws if called twice.
 */
package com.garredor.activity.main;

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

/**
 * Binds HomeFragment's views and routes the visit-card and message buttons to onBtnClick.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View visitCardBtnView;

  private View messageView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the named field when the id is absent or the view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.ivMessageHit = Utils.findRequiredViewAsType(source, R.id.iv_message_more_hint, "field 'ivMessageHit'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_visit_card_btn, "method 'onBtnClick'");
    visitCardBtnView = view;
    // Debouncing drops a second tap that comes before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_navi_message, "method 'onBtnClick'");
    messageView = view;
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
    HomeFragment target = this.target;
    // target is nulled before clearing, so a repeated unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.ivMessageHit = null;

    visitCardBtnView.setOnClickListener(null);
    visitCardBtnView = null;
    messageView.setOnClickListener(null);
    messageView = null;
  }
}
