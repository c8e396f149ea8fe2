/*
 * Connects IndustryNewsDetailActivity's view fields and its onBtnClick handler to the inflated
 * layout. The constructor looks up each view by id under the source view and assigns it to the
 * matching field. For the five clickable ids it installs a debouncing listener that forwards the
 * clicked view to onBtnClick. The numbered view fields keep those views so unbind can detach their
 * listeners, and unbind may run only once.
 */
package com.garredor.activity.industry;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cc.widgets.NoScrollWebView;
import com.garredor.R;

public class IndustryNewsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private IndustryNewsDetailActivity target;

  private View view2131296934;

  private View view2131297144;

  private View view2131297001;

  private View view2131297029;

  private View view2131296997;

  @UiThread
  public IndustryNewsDetailActivity_ViewBinding(IndustryNewsDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndustryNewsDetailActivity_ViewBinding(final IndustryNewsDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, with a message naming the field and method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.tv_collect_btn, "field 'tvCollectBtn' and method 'onBtnClick'");
    target.tvCollectBtn = Utils.castView(view, R.id.tv_collect_btn, "field 'tvCollectBtn'", TextView.class);
    view2131296934 = view;
    // A DebouncingOnClickListener drops a repeat click that arrives before the previous one is
    // released, so fast double taps reach onBtnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zan_btn, "field 'tvZanBtn' and method 'onBtnClick'");
    target.tvZanBtn = Utils.castView(view, R.id.tv_zan_btn, "field 'tvZanBtn'", TextView.class);
    view2131297144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_last_article, "field 'tvLastArticle' and method 'onBtnClick'");
    target.tvLastArticle = Utils.castView(view, R.id.tv_last_article, "field 'tvLastArticle'", TextView.class);
    view2131297001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_article, "field 'tvNextArticle' and method 'onBtnClick'");
    target.tvNextArticle = Utils.castView(view, R.id.tv_next_article, "field 'tvNextArticle'", TextView.class);
    view2131297029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", NoScrollWebView.class);
    target.mLayoutInterested = Utils.findRequiredViewAsType(source, R.id.layout_interested, "field 'mLayoutInterested'", LinearLayout.class);
    // The report button has no field; only its listener is bound, and the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_jb_btn, "method 'onBtnClick'");
    view2131296997 = view;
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
    IndustryNewsDetailActivity target = this.target;
    // A second unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCollectBtn = null;
    target.tvZanBtn = null;
    target.tvLastArticle = null;
    target.tvNextArticle = null;
    target.wvContent = null;
    target.mLayoutInterested = null;

    // Removing each listener stops the views from holding a reference to the activity after
    // unbinding.
    view2131296934.setOnClickListener(null);
    view2131296934 = null;
    view2131297144.setOnClickListener(null);
    view2131297144 = null;
    view2131297001.setOnClickListener(null);
    view2131297001 = null;
    view2131297029.setOnClickListener(null);
    view2131297029 = null;
    view2131296997.setOnClickListener(null);
    view2131296997 = null;
  }
}
