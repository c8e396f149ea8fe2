/*
 * Binds B2BFragment's views and click handlers from an inflated layout, then releases them in
 * unbind. The constructor looks up each required view by id and writes it into the fragment's
 * package-visible fields. It gives seven clickable views a debouncing listener that forwards the
 * click to the fragment's single onBtnClick, which tells the sources apart by view id. Those seven
 * views are also kept in this binder's own fields, because unbind needs them to detach the
 * listeners. Unbind may run only once per binder; a second call throws.
 */
package com.garredor.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garredor.R;
import com.youth.banner.Banner;

import im.delight.android.webview.AdvancedWebView;

public class B2BFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bound views; set to null by unbind, which is how a repeated unbind
   * is detected.
   */
  private B2BFragment target;

  /**
   * These views carry listeners but have no fragment field, or need the listener removed, so the
   * binder holds them until unbind.
   */
  private View etSearchView;
  private View ivShoppingCartView;
  private View tvCaigouMoreView;
  private View tvHotProductMoreView;
  private View tvSuppliersMoreView;
  private View tvVrExpoHallMoreView;
  private View layoutSearchView;

  @UiThread
  public B2BFragment_ViewBinding(final B2BFragment target, View source) {
    this.target = target;

    // Reused for every view that gets a listener, then copied into the matching field before the
    // next lookup overwrites it.
    View view;
    // If the id is not in the layout, findRequiredView fails with the description text in its
    // message, so a missing view shows up at bind time and not later as a null field.
    view = Utils.findRequiredView(source, R.id.et_search_keyword, "field 'etSearch' and method 'onBtnClick'");
    // The search field is both a fragment field and a click source, so the one view found above is
    // cast into the field and also gets the listener.
    target.etSearch = Utils.castView(view, R.id.et_search_keyword, "field 'etSearch'", EditText.class);
    etSearchView = view;
    // The debouncing listener ignores a click that arrives too soon after the previous one, so a
    // double tap reaches onBtnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    // The following views are only bound by type, with no listener, so they need no binder field.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mLayoutBtns = Utils.findRequiredViewAsType(source, R.id.layout_b2b_btns, "field 'mLayoutBtns'", LinearLayout.class);
    target.mLayoutPurchase = Utils.findRequiredViewAsType(source, R.id.layout_2b2_caigou, "field 'mLayoutPurchase'", LinearLayout.class);
    target.mLayoutNewProduct = Utils.findRequiredViewAsType(source, R.id.layout_b2b_new_product, "field 'mLayoutNewProduct'", LinearLayout.class);
    target.mLayoutSuppliers = Utils.findRequiredViewAsType(source, R.id.layout_b2b_suppliers, "field 'mLayoutSuppliers'", LinearLayout.class);
    target.ivVR = Utils.findRequiredViewAsType(source, R.id.iv_b2b_vr, "field 'ivVR'", ImageView.class);
    target.webviewMiddle = Utils.findRequiredViewAsType(source, R.id.webview_adv_middle, "field 'webviewMiddle'", AdvancedWebView.class);
    target.webviewBottom = Utils.findRequiredViewAsType(source, R.id.webview_adv_bottom, "field 'webviewBottom'", AdvancedWebView.class);
    target.imgAdvMiddle = Utils.findRequiredViewAsType(source, R.id.image_adv_middle, "field 'imgAdvMiddle'", ImageView.class);
    target.imgAdvBottom = Utils.findRequiredViewAsType(source, R.id.image_adv_bottom, "field 'imgAdvBottom'", ImageView.class);
    // The shopping cart icon is bound only for its click; the fragment never gets a field for it.
    view = Utils.findRequiredView(source, R.id.iv_shopping_cart, "method 'onBtnClick'");
    ivShoppingCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_b2b_caigou_more, "method 'onBtnClick'");
    tvCaigouMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_b2b_hot_product_more, "method 'onBtnClick'");
    tvHotProductMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_b2b_suppliers_more, "method 'onBtnClick'");
    tvSuppliersMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_b2b_vr_expo_hall_more, "method 'onBtnClick'");
    tvVrExpoHallMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_b2b_search, "method 'onBtnClick'");
    layoutSearchView = view;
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
    // A local copy lets the field be cleared first, so the rest of unbind works on a reference
    // that a second call can no longer see.
    B2BFragment target = this.target;
    // A second call finds target null and stops here, before touching views that were already set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields releases the view tree when the fragment outlives its view.
    target.etSearch = null;
    target.mRefreshLayout = null;
    target.mBanner = null;
    target.mLayoutBtns = null;
    target.mLayoutPurchase = null;
    target.mLayoutNewProduct = null;
    target.mLayoutSuppliers = null;
    target.ivVR = null;
    target.webviewMiddle = null;
    target.webviewBottom = null;
    target.imgAdvMiddle = null;
    target.imgAdvBottom = null;

    // Each anonymous listener refers back to target, so removing it from the view breaks that link
    // before the field is dropped.
    etSearchView.setOnClickListener(null);
    etSearchView = null;
    ivShoppingCartView.setOnClickListener(null);
    ivShoppingCartView = null;
    tvCaigouMoreView.setOnClickListener(null);
    tvCaigouMoreView = null;
    tvHotProductMoreView.setOnClickListener(null);
    tvHotProductMoreView = null;
    tvSuppliersMoreView.setOnClickListener(null);
    tvSuppliersMoreView = null;
    tvVrExpoHallMoreView.setOnClickListener(null);
    tvVrExpoHallMoreView = null;
    layoutSearchView.setOnClickListener(null);
    layoutSearchView = null;
  }
}
