/*
 * Fills and clears the two view fields of ExpoAdapter.ArticleViewHolder: the constructor finds the
 * article list container and its more button in the item view by id, and unbind releases both, so
 * it must follow construction.
 */
package com.garredor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garredor.R;

public class ExpoAdapter$ArticleViewHolder_ViewBinding implements Unbinder {
  private ExpoAdapter.ArticleViewHolder target;

  @UiThread
  public ExpoAdapter$ArticleViewHolder_ViewBinding(ExpoAdapter.ArticleViewHolder target,
      View source) {
    this.target = target;

    target.btnArticleMore = Utils.findRequiredViewAsType(source, R.id.tv_expo_article_more_btn, "field 'btnArticleMore'", TextView.class);
    target.layoutArticles = Utils.findRequiredViewAsType(source, R.id.layout_expo_articles, "field 'layoutArticles'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpoAdapter.ArticleViewHolder target = this.target;
    // A second unbind sees target already null and throws, since this.target is cleared before the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnArticleMore = null;
    target.layoutArticles = null;
  }
}
