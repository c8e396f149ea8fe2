/*
 * Connects MyFragment to its inflated layout. Each bound view is looked up by id in the source
 * view, cast, and stored in the fragment's field, and the four clickable views get listeners that
 * call onBtnClick. The click views are also kept here so that unbind can detach their listeners
 * and clear the fragment's references, after which the binding cannot be used again.
 */
package com.garredor.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garredor.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  /**
   * Click-bound views are held only so that unbind can remove their listeners.
   */
  private View collectBtnView;

  private View msgBtnView;

  private View nameView;

  /**
   * The welcome text has no field on the fragment, so this is the only reference kept to it.
   */
  private View welcomeView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and the description string
    // names the field and method in that error; the same view is then cast and assigned.
    view = Utils.findRequiredView(source, R.id.navi_left_img_btn, "field 'btnMyCollect' and method 'onBtnClick'");
    target.btnMyCollect = Utils.castView(view, R.id.navi_left_img_btn, "field 'btnMyCollect'", ImageView.class);
    collectBtnView = view;
    // The debouncing listener drops rapid repeated taps, so one quick double tap reaches
    // onBtnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.navi_right_img_btn, "field 'btnMyMsg' and method 'onBtnClick'");
    target.btnMyMsg = Utils.castView(view, R.id.navi_right_img_btn, "field 'btnMyMsg'", ImageView.class);
    msgBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.navi_title_txt, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'tvName' and method 'onBtnClick'");
    target.tvName = Utils.castView(view, R.id.tv_user_name, "field 'tvName'", TextView.class);
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_user_welcome, "method 'onBtnClick'");
    welcomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A second unbind fails fast instead of acting on fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnMyCollect = null;
    target.btnMyMsg = null;
    target.tvTitle = null;
    target.tvName = null;
    target.mRecyclerView = null;

    // Removing the listeners drops the anonymous classes' captured reference to the fragment, so
    // the views stop holding it.
    collectBtnView.setOnClickListener(null);
    collectBtnView = null;
    msgBtnView.setOnClickListener(null);
    msgBtnView = null;
    nameView.setOnClickListener(null);
    nameView = null;
    welcomeView.setOnClickListener(null);
    welcomeView = null;
  }
}
