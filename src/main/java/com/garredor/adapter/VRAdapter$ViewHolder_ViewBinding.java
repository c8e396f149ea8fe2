/*
 * Binds the two view fields of the VR row holder by looking up their ids in the row view, and
 * unbind clears them again. Each lookup throws if its id is missing or the view has another type.
 */
package com.garredor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garredor.R;

public class VRAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VRAdapter.ViewHolder target;

  @UiThread
  public VRAdapter$ViewHolder_ViewBinding(VRAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivVR = Utils.findRequiredViewAsType(source, R.id.iv_vr_thumb, "field 'ivVR'", ImageView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_vr_company_name, "field 'tvCompany'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VRAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first one already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVR = null;
    target.tvCompany = null;
  }
}
