/*
 * Connects a CollectExpoArticleAdapter.ViewHolder's thumbnail, title, description and time fields
 * to views found by id in its row, and nulls them on unbind. Unbind can succeed only once, because
 * it clears its target reference and a second call throws IllegalStateException.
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

public class CollectExpoArticleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CollectExpoArticleAdapter.ViewHolder target;

  @UiThread
  public CollectExpoArticleAdapter$ViewHolder_ViewBinding(CollectExpoArticleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws with the field name, so the
    // adapter_expo_article_collect layout must contain all four ids.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectExpoArticleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes the null check above reject a repeated unbind.
    this.target = null;

    target.ivImg = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvTime = null;
  }
}
