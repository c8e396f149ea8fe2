/*
 * Binds IndustryCollectActivity's layout_segment_tab view to its mSegmentTabLayout field and
 * clears the field on unbind. The one-argument constructor searches the window's decor view.
 * findRequiredViewAsType fails if the id is missing or has another type. A second unbind call
 * throws IllegalStateException because target is already null.
 */
package com.garredor.activity.industry;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garredor.R;
import com.flyco.tablayout.SegmentTabLayout;

public class IndustryCollectActivity_ViewBinding implements Unbinder {
  private IndustryCollectActivity target;

  @UiThread
  public IndustryCollectActivity_ViewBinding(IndustryCollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndustryCollectActivity_ViewBinding(IndustryCollectActivity target, View source) {
    this.target = target;

    target.mSegmentTabLayout = Utils.findRequiredViewAsType(source, R.id.layout_segment_tab, "field 'mSegmentTabLayout'", SegmentTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndustryCollectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSegmentTabLayout = null;
  }
}
