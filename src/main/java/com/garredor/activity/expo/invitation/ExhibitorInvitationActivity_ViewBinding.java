/*
 * Links ExhibitorInvitationActivity's annotated fields and click handler to views found under a
 * root view, and undoes that on unbind. The constructor fills the two view fields and attaches one
 * debounced listener to each of the four buttons, all forwarding to onBtnClick. The button views
 * are kept so unbind can detach those listeners, and unbind may run only once.
 */
package com.garredor.activity.expo.invitation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garredor.R;

public class ExhibitorInvitationActivity_ViewBinding implements Unbinder {
  private ExhibitorInvitationActivity target;

  /**
   * Each button view is held so unbind can remove its listener.
   */
  private View view2131296339;

  private View view2131296337;

  private View view2131296351;

  private View view2131296352;

  @UiThread
  public ExhibitorInvitationActivity_ViewBinding(ExhibitorInvitationActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content must be
    // set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExhibitorInvitationActivity_ViewBinding(final ExhibitorInvitationActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type makes this throw, naming the field in the
    // message.
    target.mVPProduct = Utils.findRequiredViewAsType(source, R.id.vp_product, "field 'mVPProduct'", ViewPager.class);
    target.mLayoutTemplate = Utils.findRequiredViewAsType(source, R.id.layout_invitation_style_template, "field 'mLayoutTemplate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_invitation_select_product, "method 'onBtnClick'");
    view2131296339 = view;
    // The debouncing listener drops rapid repeat clicks before they reach onBtnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_invitation_generate, "method 'onBtnClick'");
    view2131296337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_product_slide_left, "method 'onBtnClick'");
    view2131296351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_product_slide_right, "method 'onBtnClick'");
    view2131296352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExhibitorInvitationActivity target = this.target;
    // target is cleared first, so a second unbind fails here instead of touching already-nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVPProduct = null;
    target.mLayoutTemplate = null;

    // Removing each listener drops the anonymous listener that references the activity.
    view2131296339.setOnClickListener(null);
    view2131296339 = null;
    view2131296337.setOnClickListener(null);
    view2131296337 = null;
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
    view2131296352.setOnClickListener(null);
    view2131296352 = null;
  }
}
