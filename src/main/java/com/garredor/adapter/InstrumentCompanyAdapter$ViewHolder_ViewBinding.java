/*
 * Connects an InstrumentCompanyAdapter.ViewHolder to its row by storing the company icon and
 * company name views in its fields. unbind clears them, and a second call throws.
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

public class InstrumentCompanyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InstrumentCompanyAdapter.ViewHolder target;

  @UiThread
  public InstrumentCompanyAdapter$ViewHolder_ViewBinding(InstrumentCompanyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row lacks this id or holds a view of another class. The quoted name identifies
    // the field in that error.
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_company_icon, "field 'ivThumb'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstrumentCompanyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first turns any later unbind call into an IllegalStateException.
    this.target = null;

    target.ivThumb = null;
    target.tvTitle = null;
  }
}
