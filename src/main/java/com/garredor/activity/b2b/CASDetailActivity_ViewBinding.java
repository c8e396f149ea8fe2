/*
 * Looks up CASDetailActivity's five annotated views by id, assigns them to its fields, and clears
 * them again on unbind. No click handlers are wired here, and unbind throws if target is already
 * null.
 */
package com.garredor.activity.b2b;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garredor.R;

public class CASDetailActivity_ViewBinding implements Unbinder {
  private CASDetailActivity target;

  @UiThread
  public CASDetailActivity_ViewBinding(CASDetailActivity target) {
    // Searches the window's decor view, so ids anywhere in the activity window, such as
    // navi_title_txt, are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CASDetailActivity_ViewBinding(CASDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type, naming the field in
    // the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.navi_title_txt, "field 'tvTitle'", TextView.class);
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_product_thumb, "field 'ivThumb'", ImageView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_product_info, "field 'tvInfo'", TextView.class);
    target.layoutCasRecommendSupplier = Utils.findRequiredViewAsType(source, R.id.layout_cas_recommend_supplier, "field 'layoutCasRecommendSupplier'", LinearLayout.class);
    target.layoutCasMoreSupplier = Utils.findRequiredViewAsType(source, R.id.layout_cas_more_supplier, "field 'layoutCasMoreSupplier'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CASDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind is caught by the check above.
    this.target = null;

    target.tvTitle = null;
    target.ivThumb = null;
    target.tvInfo = null;
    target.layoutCasRecommendSupplier = null;
    target.layoutCasMoreSupplier = null;
  }
}
