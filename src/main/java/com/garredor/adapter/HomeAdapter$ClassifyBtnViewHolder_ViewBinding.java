/*
 * Wires a HomeAdapter.ClassifyBtnViewHolder to the views of its row and later releases them. The
 * constructor finds eleven views under the given source view by resource id and stores each in the
 * matching holder field. unbind nulls those same eleven fields again. The constructor must run
 * first, and unbind may run only once for each binding object.
 */
package com.garredor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garredor.R;

public class HomeAdapter$ClassifyBtnViewHolder_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null means the bindings were already cleared, which
   * is what unbind checks.
   */
  private HomeAdapter.ClassifyBtnViewHolder target;

  /**
   * Each lookup throws if the id is missing under source or the found view is not of the requested
   * class, and the quoted field name appears in that error. Runs on the UI thread, as the
   * annotation requires.
   */
  @UiThread
  public HomeAdapter$ClassifyBtnViewHolder_ViewBinding(HomeAdapter.ClassifyBtnViewHolder target,
      View source) {
    this.target = target;

    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_classify_type, "field 'ivType'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_classify_name, "field 'tvName'", TextView.class);
    target.ivBtn0 = Utils.findRequiredViewAsType(source, R.id.iv_classify_btn0, "field 'ivBtn0'", ImageView.class);
    target.ivBtn1 = Utils.findRequiredViewAsType(source, R.id.iv_classify_btn1, "field 'ivBtn1'", ImageView.class);
    target.ivBtn2 = Utils.findRequiredViewAsType(source, R.id.iv_classify_btn2, "field 'ivBtn2'", ImageView.class);
    target.ivBtn3 = Utils.findRequiredViewAsType(source, R.id.iv_classify_btn3, "field 'ivBtn3'", ImageView.class);
    target.tvBtn0 = Utils.findRequiredViewAsType(source, R.id.tv_classify_btn0, "field 'tvBtn0'", TextView.class);
    target.tvBtn1 = Utils.findRequiredViewAsType(source, R.id.tv_classify_btn1, "field 'tvBtn1'", TextView.class);
    target.tvBtn2 = Utils.findRequiredViewAsType(source, R.id.tv_classify_btn2, "field 'tvBtn2'", TextView.class);
    target.tvBtn3 = Utils.findRequiredViewAsType(source, R.id.tv_classify_btn3, "field 'tvBtn3'", TextView.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_classify, "field 'layoutContent'", LinearLayout.class);
  }

  /**
   * The holder reference is dropped before its fields are nulled, so a second call sees null and
   * throws instead of clearing twice. An overriding subclass must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.ClassifyBtnViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivType = null;
    target.tvName = null;
    target.ivBtn0 = null;
    target.ivBtn1 = null;
    target.ivBtn2 = null;
    target.ivBtn3 = null;
    target.tvBtn0 = null;
    target.tvBtn1 = null;
    target.tvBtn2 = null;
    target.tvBtn3 = null;
    target.layoutContent = null;
  }
}
