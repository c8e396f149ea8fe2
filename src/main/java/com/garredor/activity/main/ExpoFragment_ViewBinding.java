/*
 * Wires ExpoFragment to its layout: the constructor looks up each required view in source, stores
 * three of them in the fragment's fields and gives the search field, search bar, message and
 * visit-card buttons a debouncing listener. The clickable views are kept in fields so unbind can
 * detach their listeners later. unbind clears the fragment's fields and the listeners, and a
 * second call throws.
 */
package com.garredor.activity.main;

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

/**
 * Binds ExpoFragment's views and routes the search field, search bar, message and visit-card
 * buttons to onBtnClick.
 */
public class ExpoFragment_ViewBinding implements Unbinder {
  private ExpoFragment target;

  private View searchKeywordView;

  private View searchLayoutView;

  private View messageBtnView;

  private View visitCardBtnView;

  @UiThread
  public ExpoFragment_ViewBinding(final ExpoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and the text names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.et_search_keyword, "field 'etSearch' and method 'onBtnClick'");
    target.etSearch = Utils.castView(view, R.id.et_search_keyword, "field 'etSearch'", EditText.class);
    searchKeywordView = view;
    // The debouncing listener ignores a second click that comes before the first is handled, so
    // rapid taps call onBtnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    // findRequiredViewAsType also throws when the found view is not of the given type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_expo_search, "method 'onBtnClick'");
    searchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_expo_message_btn, "method 'onBtnClick'");
    messageBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_expo_visit_card_btn, "method 'onBtnClick'");
    visitCardBtnView = view;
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
    ExpoFragment target = this.target;
    // target is nulled first, so any later unbind fails here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    // Listeners are removed so the views no longer hold the fragment after unbinding.
    searchKeywordView.setOnClickListener(null);
    searchKeywordView = null;
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
    messageBtnView.setOnClickListener(null);
    messageBtnView = null;
    visitCardBtnView.setOnClickListener(null);
    visitCardBtnView = null;
  }
}
