/*
 * Binds the detail screen's header image button and list from a view tree into the activity's
 * fields, and clears them again on unbind. The one-argument constructor searches the whole
 * window's decor view.
 */
package com.garredor.activity.b2b.purchase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garredor.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class MyPurchaseDetailActivity_ViewBinding implements Unbinder {
  private MyPurchaseDetailActivity target;

  @UiThread
  public MyPurchaseDetailActivity_ViewBinding(MyPurchaseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPurchaseDetailActivity_ViewBinding(MyPurchaseDetailActivity target, View source) {
    this.target = target;

    // Both views are required lookups. The quoted text names the field in the library's error
    // message if a view is missing or of another type.
    target.ivRightBtn = Utils.findRequiredViewAsType(source, R.id.navi_right_img_btn, "field 'ivRightBtn'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPurchaseDetailActivity target = this.target;
    // A second unbind throws. target is cleared before the fields, so the guard catches every
    // later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRightBtn = null;
    target.mRecyclerView = null;
  }
}
