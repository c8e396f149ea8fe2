/*
 * Binds ExhibitorActivity's search field, refresh layout and list by id, and routes clicks on the
 * search and cancel buttons to onBtncClick through debouncing listeners. unbind undoes this once:
 * it nulls the bound fields, detaches both click listeners and drops the target, and a second call
 * throws IllegalStateException.
 */
package com.garredor.activity.expo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garredor.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ExhibitorActivity_ViewBinding implements Unbinder {
  private ExhibitorActivity target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View view7f090092;

  private View view7f090130;

  @UiThread
  public ExhibitorActivity_ViewBinding(ExhibitorActivity target) {
    // Uses the window's decor view as the root in which the ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExhibitorActivity_ViewBinding(final ExhibitorActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the id is missing from the layout or has the
    // wrong view type.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search_keyword, "field 'etSearch'", EditText.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_search_btn, "method 'onBtncClick'");
    view7f090092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtncClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_cancel_btn, "method 'onBtncClick'");
    view7f090130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtncClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExhibitorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the check above.
    this.target = null;

    target.etSearch = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    view7f090092.setOnClickListener(null);
    view7f090092 = null;
    view7f090130.setOnClickListener(null);
    view7f090130 = null;
  }
}
