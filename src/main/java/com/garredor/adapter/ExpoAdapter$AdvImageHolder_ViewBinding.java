/*
 * Sets the image field of ExpoAdapter.AdvImageHolder from the inflated item view by id, and
 * releases it again in unbind.
 */
package com.garredor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garredor.R;

public class ExpoAdapter$AdvImageHolder_ViewBinding implements Unbinder {
  private ExpoAdapter.AdvImageHolder target;

  @UiThread
  public ExpoAdapter$AdvImageHolder_ViewBinding(ExpoAdapter.AdvImageHolder target, View source) {
    this.target = target;

    // The lookup throws if the layout lacks iv_adv_image or holds another view class there, so the
    // field is never left null after construction.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_adv_image, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpoAdapter.AdvImageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
