/*
 * Fills the twelve view fields of HomeAdapter.EXPOViewHolder from its inflated row and clears them
 * again on unbind. The constructor looks up news titles, the solution and industry containers, the
 * arrow, the video block and the horizontal scroller by id, each checked against its expected
 * class. unbind empties the same twelve fields in the same order. The pair must be called
 * constructor first, and unbind only once.
 */
package com.garredor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cc.widgets.NoScrollWebView;
import com.garredor.R;

public class HomeAdapter$EXPOViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder while bound; unbind sets it to null to mark this binding as cleared.
   */
  private HomeAdapter.EXPOViewHolder target;

  /**
   * A required view that is missing, or is of another class, makes the lookup throw with the
   * quoted field name in the message. The holder's fields are usable only once this constructor
   * has returned.
   */
  @UiThread
  public HomeAdapter$EXPOViewHolder_ViewBinding(HomeAdapter.EXPOViewHolder target, View source) {
    this.target = target;

    target.tvNews0 = Utils.findRequiredViewAsType(source, R.id.tv_expo_news_title0, "field 'tvNews0'", TextView.class);
    target.tvNews1 = Utils.findRequiredViewAsType(source, R.id.tv_expo_news_title1, "field 'tvNews1'", TextView.class);
    target.tvIndustryChainSolution = Utils.findRequiredViewAsType(source, R.id.tv_industry_chain_solution, "field 'tvIndustryChainSolution'", TextView.class);
    target.layoutSolutions = Utils.findRequiredViewAsType(source, R.id.layout_expo_solution_company, "field 'layoutSolutions'", LinearLayout.class);
    target.ivRightArrow = Utils.findRequiredViewAsType(source, R.id.iv_expo_right_arrow, "field 'ivRightArrow'", ImageView.class);
    target.layoutIndustry = Utils.findRequiredViewAsType(source, R.id.layout_expo_industry, "field 'layoutIndustry'", LinearLayout.class);
    target.layoutVideoTitle = Utils.findRequiredViewAsType(source, R.id.layout_expo_video_title, "field 'layoutVideoTitle'", LinearLayout.class);
    target.layoutVideo = Utils.findRequiredViewAsType(source, R.id.layout_live_video, "field 'layoutVideo'", ConstraintLayout.class);
    // The web view must be the NoScrollWebView widget class itself or a subclass of it, or the
    // type check fails here.
    target.wbVideo = Utils.findRequiredViewAsType(source, R.id.webview, "field 'wbVideo'", NoScrollWebView.class);
    target.btnVideo = Utils.findRequiredViewAsType(source, R.id.btn_video_mask, "field 'btnVideo'", Button.class);
    target.ivVideoPlay = Utils.findRequiredViewAsType(source, R.id.iv_video_play, "field 'ivVideoPlay'", ImageView.class);
    target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.hor_company, "field 'horizontalScrollView'", HorizontalScrollView.class);
  }

  /**
   * Throws IllegalStateException on a repeated call. The target field is nulled before the
   * holder's fields are, so this object stops referencing the holder even if a later step fails.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.EXPOViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNews0 = null;
    target.tvNews1 = null;
    target.tvIndustryChainSolution = null;
    target.layoutSolutions = null;
    target.ivRightArrow = null;
    target.layoutIndustry = null;
    target.layoutVideoTitle = null;
    target.layoutVideo = null;
    target.wbVideo = null;
    target.btnVideo = null;
    target.ivVideoPlay = null;
    target.horizontalScrollView = null;
  }
}
