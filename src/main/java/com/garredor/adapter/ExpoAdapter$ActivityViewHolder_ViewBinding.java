/*
 * Fills and clears the two view fields of ExpoAdapter.ActivityViewHolder: the constructor finds
 * the activity container and its more button in the item view by id, and unbind drops both
 * references, so unbind must come after construction.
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

public class ExpoAdapter$ActivityViewHolder_ViewBinding implements Unbinder {
  private ExpoAdapter.ActivityViewHolder target;

  @UiThread
  public ExpoAdapter$ActivityViewHolder_ViewBinding(ExpoAdapter.ActivityViewHolder target,
      View source) {
    this.target = target;

    target.btnActivityMore = Utils.findRequiredViewAsType(source, R.id.tv_expo_activity_more_btn, "field 'btnActivityMore'", TextView.class);
    target.layoutActivity = Utils.findRequiredViewAsType(source, R.id.layout_expo_activity, "field 'layoutActivity'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpoAdapter.ActivityViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind fail here rather than quietly
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnActivityMore = null;
    target.layoutActivity = null;
  }
}
