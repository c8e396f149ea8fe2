/*
 * Connects a TrafficRoomAdapter.VisaPolicyViewHolder to its policy text and its download button,
 * and unbind releases both.
 */
package com.garredor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garredor.R;

public class TrafficRoomAdapter$VisaPolicyViewHolder_ViewBinding implements Unbinder {
    private TrafficRoomAdapter.VisaPolicyViewHolder target;

    @UiThread
    public TrafficRoomAdapter$VisaPolicyViewHolder_ViewBinding(TrafficRoomAdapter.VisaPolicyViewHolder target, View source) {
        this.target = target;

        // Both views are required, so a missing id or a view that is not a TextView throws here
        // while the row is bound.
        target.tvPolicy = Utils.findRequiredViewAsType(source, R.id.tv_visa_policy, "field 'tvPolicy'", TextView.class);
        target.tvDownloadBtn = Utils.findRequiredViewAsType(source, R.id.tv_visa_policy_download_btn, "field 'tvDownloadBtn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TrafficRoomAdapter.VisaPolicyViewHolder target = this.target;
        // Because target is cleared before the fields, a repeated unbind throws instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPolicy = null;
        target.tvDownloadBtn = null;
    }
}
