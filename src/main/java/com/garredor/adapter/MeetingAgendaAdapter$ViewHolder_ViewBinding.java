/*
 * Finds the time, title and content text views of a MeetingAgendaAdapter row and stores them on
 * the holder, then clears them on unbind. A second unbind throws because the target is already
 * gone.
 */
package com.garredor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garredor.R;

public class MeetingAgendaAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MeetingAgendaAdapter.ViewHolder target;

  @UiThread
  public MeetingAgendaAdapter$ViewHolder_ViewBinding(MeetingAgendaAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Lookups fail if the id is missing or the view is not a TextView, so adapter_meeting_agenda
    // must contain all three ids.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_meeting_time, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_meeting_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_meeting_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingAgendaAdapter.ViewHolder target = this.target;
    // This guard is what makes a repeated unbind fail loudly rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvTitle = null;
    target.tvContent = null;
  }
}
