/*
 * Wires the views of ListPickerActivity and clears them again. The constructors look up the right
 * image button, the right text button and the recycler view in the given root and store them in
 * the activity's fields. unbind nulls those fields and the stored target, which makes the binding
 * single-use.
 */
package com.garredor.activity.b2b;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garredor.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ListPickerActivity_ViewBinding implements Unbinder {
  private ListPickerActivity target;

  @UiThread
  public ListPickerActivity_ViewBinding(ListPickerActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view has to be
    // set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListPickerActivity_ViewBinding(ListPickerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing or the
    // view has a different type. This makes a layout mismatch show up at bind time rather than on
    // first use.
    target.ivNaviRightBtn = Utils.findRequiredViewAsType(source, R.id.navi_right_img_btn, "field 'ivNaviRightBtn'", ImageView.class);
    target.tvNaviRightBtn = Utils.findRequiredViewAsType(source, R.id.navi_right_txt_btn, "field 'tvNaviRightBtn'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListPickerActivity target = this.target;
    // A second unbind call hits this check, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNaviRightBtn = null;
    target.tvNaviRightBtn = null;
    target.mRecyclerView = null;
  }
}
