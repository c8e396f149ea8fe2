/*
 * Binds ExpoArticleDetailActivity's views using ButterKnife. The constructor finds each required
 * view, stores it in the activity's field and routes its clicks through a
 * DebouncingOnClickListener to onBtnClick. unbind reverses this and throws if called a second
 * time.
 */
package com.garredor.activity.expo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cc.widgets.NoScrollWebView;
import com.garredor.R;

public class ExpoArticleDetailActivity_ViewBinding implements Unbinder {
  private ExpoArticleDetailActivity target;

  /**
   * Each view fieldview field keeps a clicked view so unbind can remove its listener.
   */
  private View view2131296934;

  private View view2131297144;

  private View view2131297001;

  private View view2131297029;

  private View view2131296997;

  @UiThread
  public ExpoArticleDetailActivity_ViewBinding(ExpoArticleDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpoArticleDetailActivity_ViewBinding(final ExpoArticleDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails at once if the id is absent from the layout, and castView then checks
    // that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_collect_btn, "field 'tvCollectBtn' and method 'onBtnClick'");
    target.tvCollectBtn = Utils.castView(view, R.id.tv_collect_btn, "field 'tvCollectBtn'", TextView.class);
    view2131296934 = view;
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
    // The report button gets a click route only, because the activity has no field for it.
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
    ExpoArticleDetailActivity target = this.target;
    // target is nulled on the first call, which is what makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCollectBtn = null;
    target.tvZanBtn = null;
    target.tvLastArticle = null;
    target.tvNextArticle = null;
    target.wvContent = null;

    // Clearing each listener drops the click route's reference to the activity.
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
