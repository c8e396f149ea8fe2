/*
 * Connects an ExpoArticleAdapter.ViewHolder's thumbnail, title and time fields to views found by
 * id in its row, and nulls them on unbind. Only the first unbind succeeds, because it drops the
 * target and a repeated call throws IllegalStateException.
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

public class ExpoArticleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExpoArticleAdapter.ViewHolder target;

  @UiThread
  public ExpoArticleAdapter$ViewHolder_ViewBinding(ExpoArticleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws with the field name.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpoArticleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvTitle = null;
    target.tvTime = null;
  }
}
