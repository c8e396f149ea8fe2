/*
 * Connects a CompanyNewsAdapter.ViewHolder's title, time and description fields to views found by
 * id in its row, and nulls them on unbind. A second unbind throws IllegalStateException, because
 * the first one drops the target reference.
 */
package com.garredor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garredor.R;

public class CompanyNewsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CompanyNewsAdapter.ViewHolder target;

  @UiThread
  public CompanyNewsAdapter$ViewHolder_ViewBinding(CompanyNewsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Any of the three ids missing from the row, or bound to a non-TextView, makes the lookup
    // throw with the field name.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyNewsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tvDesc = null;
  }
}
