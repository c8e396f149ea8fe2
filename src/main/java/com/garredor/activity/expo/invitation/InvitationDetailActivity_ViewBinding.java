/*
 * Binds InvitationDetailActivity's right-side text and image buttons and its template layout from
 * views under a root view, and clears the three fields on unbind, which is allowed only once.
 */
package com.garredor.activity.expo.invitation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garredor.R;

public class InvitationDetailActivity_ViewBinding implements Unbinder {
  private InvitationDetailActivity target;

  @UiThread
  public InvitationDetailActivity_ViewBinding(InvitationDetailActivity target) {
    // Searches the window's decor view when no root is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationDetailActivity_ViewBinding(InvitationDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type.
    target.tvNaviRightBtn = Utils.findRequiredViewAsType(source, R.id.navi_right_txt_btn, "field 'tvNaviRightBtn'", TextView.class);
    target.ivNaviRightBtn = Utils.findRequiredViewAsType(source, R.id.navi_right_img_btn, "field 'ivNaviRightBtn'", ImageView.class);
    target.mLayoutTemplate = Utils.findRequiredViewAsType(source, R.id.layout_invitation_style_template, "field 'mLayoutTemplate'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a repeated unbind throw above.
    this.target = null;

    target.tvNaviRightBtn = null;
    target.ivNaviRightBtn = null;
    target.mLayoutTemplate = null;
  }
}
