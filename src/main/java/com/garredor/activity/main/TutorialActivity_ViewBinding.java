/*
 * Binds the tutorial's pager and start button from the activity's layout and routes start-button
 * taps to onBtnClick; unbind reverses this and refuses a second call.
 */
package com.garredor.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garredor.R;

public class TutorialActivity_ViewBinding implements Unbinder {
  private TutorialActivity target;

  private View beginBtnView;

  @UiThread
  public TutorialActivity_ViewBinding(TutorialActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TutorialActivity_ViewBinding(final TutorialActivity target, View source) {
    this.target = target;

    View view;
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_tutorial_begin_btn, "field 'ivTutorialBeginBtn' and method 'onBtnClick'");
    target.ivTutorialBeginBtn = Utils.castView(view, R.id.iv_tutorial_begin_btn, "field 'ivTutorialBeginBtn'", ImageView.class);
    beginBtnView = view;
    // Debounced so that rapid taps do not call onBtnClick again while the first tap is being
    // handled.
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
    TutorialActivity target = this.target;
    // Fails fast on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.ivTutorialBeginBtn = null;

    // Removing the listener drops its captured reference to the activity.
    beginBtnView.setOnClickListener(null);
    beginBtnView = null;
  }
}
