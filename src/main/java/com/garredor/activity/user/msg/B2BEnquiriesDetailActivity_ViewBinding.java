/*
 * Connects B2BEnquiriesDetailActivity's right-hand navigation image button and its content text
 * view to the inflated layout, and clears both in unbind. No click handlers are wired here,
 * because the right-button click reaches the activity through onNaviRightClick.
 */
package com.garredor.activity.user.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garredor.R;

public class B2BEnquiriesDetailActivity_ViewBinding implements Unbinder {
  private B2BEnquiriesDetailActivity target;

  @UiThread
  public B2BEnquiriesDetailActivity_ViewBinding(B2BEnquiriesDetailActivity target) {
    // Searches for the views from the window's decor view, so both ids must exist in the
    // activity's content. A missing id makes findRequiredViewAsType throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public B2BEnquiriesDetailActivity_ViewBinding(B2BEnquiriesDetailActivity target, View source) {
    this.target = target;

    target.ivRightImgBtn = Utils.findRequiredViewAsType(source, R.id.navi_right_img_btn, "field 'ivRightImgBtn'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_enquiries_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    B2BEnquiriesDetailActivity target = this.target;
    // Calling unbind a second time throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRightImgBtn = null;
    target.tvContent = null;
  }
}
