/*
 * Connects ProductDetailActivity's layout to its code. The constructor looks up the collect star,
 * the two text views and the pager and stores them in the activity's package-private fields. It
 * then attaches a debouncing click listener to each of the nine buttons, and every listener
 * forwards to onBtnClick. Each button view is also kept in its own field so unbind can detach the
 * listeners later. unbind must be called once, after which the activity's bound fields are null.
 */
package com.garredor.activity.b2b.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garredor.R;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. A null value here means the bindings have already been
   * cleared.
   */
  private ProductDetailActivity target;

  private View view2131296586;

  private View view2131296587;

  private View view2131297051;

  private View view2131297042;

  private View view2131297060;

  private View view2131296351;

  private View view2131296352;

  private View view2131297058;

  private View view2131296938;

  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    View view;
    // The collect star is needed both as a field and as a click target, so one lookup serves both.
    // findRequiredView throws if the layout lacks the id, which turns a missing view into an
    // immediate failure instead of a later null.
    view = Utils.findRequiredView(source, R.id.iv_product_collect_btn, "field 'ivCollect' and method 'onBtnClick'");
    target.ivCollect = Utils.castView(view, R.id.iv_product_collect_btn, "field 'ivCollect'", ImageView.class);
    view2131296586 = view;
    // DebouncingOnClickListener lets one click through and ignores others until that one has been
    // handled, so a double tap does not send two collect requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    // These three views are only stored in fields and get no click handler.
    target.tvProductDesc = Utils.findRequiredViewAsType(source, R.id.tv_product_desc, "field 'tvProductDesc'", TextView.class);
    target.tvCompanyIntro = Utils.findRequiredViewAsType(source, R.id.tv_product_company_intro, "field 'tvCompanyIntro'", TextView.class);
    target.mVPProduct = Utils.findRequiredViewAsType(source, R.id.vp_product, "field 'mVPProduct'", ViewPager.class);
    // This button has no case in onBtnClick's switch, so its taps reach the handler and do nothing
    // there.
    view = Utils.findRequiredView(source, R.id.iv_product_customer_service_btn, "method 'onBtnClick'");
    view2131296587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_product_enquiry_btn, "method 'onBtnClick'");
    view2131297051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_product_add_cart_btn, "method 'onBtnClick'");
    view2131297042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_product_order_btn, "method 'onBtnClick'");
    view2131297060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_product_slide_left, "method 'onBtnClick'");
    view2131296351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_product_slide_right, "method 'onBtnClick'");
    view2131296352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_product_more, "method 'onBtnClick'");
    view2131297058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_company_intro_more, "method 'onBtnClick'");
    view2131296938 = view;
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
    ProductDetailActivity target = this.target;
    // A second call fails here instead of clearing fields of an activity that is no longer
    // tracked.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind.
    target.ivCollect = null;
    target.tvProductDesc = null;
    target.tvCompanyIntro = null;
    target.mVPProduct = null;

    // Each listener is removed before its field is cleared. This way the views stop calling
    // onBtnClick, and the anonymous listeners no longer keep the activity reachable.
    view2131296586.setOnClickListener(null);
    view2131296586 = null;
    view2131296587.setOnClickListener(null);
    view2131296587 = null;
    view2131297051.setOnClickListener(null);
    view2131297051 = null;
    view2131297042.setOnClickListener(null);
    view2131297042 = null;
    view2131297060.setOnClickListener(null);
    view2131297060 = null;
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
    view2131296352.setOnClickListener(null);
    view2131296352 = null;
    view2131297058.setOnClickListener(null);
    view2131297058 = null;
    view2131296938.setOnClickListener(null);
    view2131296938 = null;
  }
}
