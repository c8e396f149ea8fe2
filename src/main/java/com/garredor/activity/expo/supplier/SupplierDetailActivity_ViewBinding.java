/*
 * Binds the two view fields of SupplierDetailActivity by id and clears them again. The
 * one-argument constructor searches the window's decor view, and findRequiredViewAsType fails if
 * an id is missing or has another type.
 */
package com.garredor.activity.expo.supplier;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garredor.R;
import com.flyco.tablayout.CommonTabLayout;

public class SupplierDetailActivity_ViewBinding implements Unbinder {
  private SupplierDetailActivity target;

  @UiThread
  public SupplierDetailActivity_ViewBinding(SupplierDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplierDetailActivity_ViewBinding(SupplierDetailActivity target, View source) {
    this.target = target;

    target.ivNaviRightBtn = Utils.findRequiredViewAsType(source, R.id.navi_right_img_btn, "field 'ivNaviRightBtn'", ImageView.class);
    target.mTabMenuLayout = Utils.findRequiredViewAsType(source, R.id.layout_tab_menu, "field 'mTabMenuLayout'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplierDetailActivity target = this.target;
    // A second unbind throws because target is cleared on the first call; after unbinding, both of
    // the activity's view fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNaviRightBtn = null;
    target.mTabMenuLayout = null;
  }
}
