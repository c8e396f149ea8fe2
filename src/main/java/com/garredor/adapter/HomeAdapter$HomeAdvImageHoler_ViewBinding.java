/*
 * Binds the single image view of HomeAdapter.HomeAdvImageHoler by id in the constructor and nulls
 * it again in unbind, which may run only once.
 */
package com.garredor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garredor.R;

public class HomeAdapter$HomeAdvImageHoler_ViewBinding implements Unbinder {
  private HomeAdapter.HomeAdvImageHoler target;

  @UiThread
  public HomeAdapter$HomeAdvImageHoler_ViewBinding(HomeAdapter.HomeAdvImageHoler target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_adv_image, "field 'imageView'", ImageView.class);
  }

  /**
   * A second call finds the target already null and throws instead of clearing again.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.HomeAdvImageHoler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
