/*
 * Connects the reminder screen's tab-strip and pager fields to their views and disconnects them on
 * unbind. A lookup that finds no view, or a view of another type, throws and names the field it
 * was filling.
 */
package com.garredor.activity.expo.meeting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.garredor.R;

/**
 * Binds the reminder screen's tab strip and pager.
 */
public class ExpoRemindActivity_ViewBinding implements Unbinder {
  private ExpoRemindActivity target;

  @UiThread
  public ExpoRemindActivity_ViewBinding(ExpoRemindActivity target) {
    // Searches from the window's decor view, so the activity's layout has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpoRemindActivity_ViewBinding(ExpoRemindActivity target, View source) {
    this.target = target;

    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpoRemindActivity target = this.target;
    // The stored target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.viewPager = null;
  }
}
