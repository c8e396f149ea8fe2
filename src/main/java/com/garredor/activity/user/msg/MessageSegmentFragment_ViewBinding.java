/*
 * Binds MessageSegmentFragment's segment tab layout from the given root view by its
 * layout_segment_tab id. unbind clears the field again so the fragment stops referencing the view.
 */
package com.garredor.activity.user.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garredor.R;
import com.flyco.tablayout.SegmentTabLayout;

public class MessageSegmentFragment_ViewBinding implements Unbinder {
  private MessageSegmentFragment target;

  @UiThread
  public MessageSegmentFragment_ViewBinding(MessageSegmentFragment target, View source) {
    this.target = target;

    target.mSegmentTabLayout = Utils.findRequiredViewAsType(source, R.id.layout_segment_tab, "field 'mSegmentTabLayout'", SegmentTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageSegmentFragment target = this.target;
    // Calling unbind twice throws, because the target reference is cleared on the first call and
    // the check finds it null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSegmentTabLayout = null;
  }
}
