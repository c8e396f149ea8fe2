/*
 * Connects IndustrySearchActivity to its layout: the constructor looks up the keyword field, the
 * tab strip and the pager by id, stores them on the activity, and sends search-button clicks to
 * onBtnClick through a debouncing listener. unbind reverses all of this.
 */
package com.garredor.activity.industry;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garredor.R;
import com.flyco.tablayout.SlidingTabLayout;

public class IndustrySearchActivity_ViewBinding implements Unbinder {
  private IndustrySearchActivity target;

  /**
   * Kept so unbind can detach the click listener it attached.
   */
  private View view2131296592;

  @UiThread
  public IndustrySearchActivity_ViewBinding(IndustrySearchActivity target) {
    // The single-argument form looks up views in the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndustrySearchActivity_ViewBinding(final IndustrySearchActivity target, View source) {
    this.target = target;

    View view;
    // These lookups require the views, so the layout must contain each id.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search_keyword, "field 'etSearch'", EditText.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_search_btn, "method 'onBtnClick'");
    view2131296592 = view;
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
    IndustrySearchActivity target = this.target;
    // A second unbind throws instead of clearing again; target is set to null first so this check
    // works.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    view2131296592.setOnClickListener(null);
    view2131296592 = null;
  }
}
