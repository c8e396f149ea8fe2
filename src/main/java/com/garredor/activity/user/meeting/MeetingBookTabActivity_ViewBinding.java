/*
 * Looks up the tab menu and the right navigation image, either in the activity window or in a
 * given root, and assigns them to MeetingBookTabActivity's fields. findRequiredViewAsType throws
 * if an id is absent or its view has another type, so the layout must contain both views. unbind
 * nulls both fields and the target, and refuses a second call.
 */
package com.garredor.activity.user.meeting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garredor.R;
import com.flyco.tablayout.CommonTabLayout;

public class MeetingBookTabActivity_ViewBinding implements Unbinder {
  private MeetingBookTabActivity target;

  @UiThread
  public MeetingBookTabActivity_ViewBinding(MeetingBookTabActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingBookTabActivity_ViewBinding(MeetingBookTabActivity target, View source) {
    this.target = target;

    target.ivNaviRightBtn = Utils.findRequiredViewAsType(source, R.id.navi_right_img_btn, "field 'ivNaviRightBtn'", ImageView.class);
    target.mTabMenuLayout = Utils.findRequiredViewAsType(source, R.id.layout_tab_menu, "field 'mTabMenuLayout'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingBookTabActivity target = this.target;
    // The target is null only after an earlier unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNaviRightBtn = null;
    target.mTabMenuLayout = null;
  }
}
