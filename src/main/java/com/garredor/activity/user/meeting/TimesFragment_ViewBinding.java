/*
 * Assigns the date-tab row and the time-slot container, found under the fragment's view, to
 * TimesFragment's fields. Both ids must exist with those types, or findRequiredViewAsType throws.
 * unbind clears the fields once and rejects a second call.
 */
package com.garredor.activity.user.meeting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garredor.R;

public class TimesFragment_ViewBinding implements Unbinder {
  private TimesFragment target;

  @UiThread
  public TimesFragment_ViewBinding(TimesFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.layout_meeting_times_tab, "field 'mTabLayout'", LinearLayout.class);
    target.mLayoutTimes = Utils.findRequiredViewAsType(source, R.id.layout_book_times, "field 'mLayoutTimes'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mLayoutTimes = null;
  }
}
