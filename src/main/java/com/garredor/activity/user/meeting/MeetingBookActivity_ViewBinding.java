/*
 * Binds the booking screen's room label, time container and confirm button to fields of a
 * MeetingBookActivity, and sends confirm-button clicks to its onBtnClick through a debouncing
 * listener. The one-argument constructor searches the window's decor view, and the two-argument
 * one searches a given root. unbind must be called at most once: it clears each field and detaches
 * the click listener.
 */
package com.garredor.activity.user.meeting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garredor.R;

public class MeetingBookActivity_ViewBinding implements Unbinder {
  private MeetingBookActivity target;

  /**
   * Keeps the confirm button so unbind can remove its listener after the target reference has been
   * cleared.
   */
  private View view2131296344;

  @UiThread
  public MeetingBookActivity_ViewBinding(MeetingBookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingBookActivity_ViewBinding(final MeetingBookActivity target, View source) {
    this.target = target;

    View view;
    target.tvBookingRoom = Utils.findRequiredViewAsType(source, R.id.tv_meeting_booking_room, "field 'tvBookingRoom'", TextView.class);
    target.mLayoutTimes = Utils.findRequiredViewAsType(source, R.id.layout_booking_times, "field 'mLayoutTimes'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_meeting_booking_confirm, "method 'onBtnClick'");
    view2131296344 = view;
    // A debouncing listener ignores a further click that arrives before the current click's
    // dispatch has finished, so a fast double tap calls onBtnClick only once.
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
    MeetingBookActivity target = this.target;
    // A second unbind finds the target already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBookingRoom = null;
    target.mLayoutTimes = null;

    view2131296344.setOnClickListener(null);
    view2131296344 = null;
  }
}
