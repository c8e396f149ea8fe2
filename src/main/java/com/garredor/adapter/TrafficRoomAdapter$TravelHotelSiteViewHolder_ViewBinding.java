/*
 * Connects a TrafficRoomAdapter.TravelHotelSiteViewHolder to the site image view in its row, and
 * clears that reference on unbind.
 */
package com.garredor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garredor.R;

public class TrafficRoomAdapter$TravelHotelSiteViewHolder_ViewBinding implements Unbinder {
    private TrafficRoomAdapter.TravelHotelSiteViewHolder target;

    @UiThread
    public TrafficRoomAdapter$TravelHotelSiteViewHolder_ViewBinding(TrafficRoomAdapter.TravelHotelSiteViewHolder target, View source) {
        this.target = target;

        // Throws if the row has no view with this id or the view is not an ImageView, and the
        // quoted field name appears in the message.
        target.ivSite = Utils.findRequiredViewAsType(source, R.id.iv_travel_hotel_site, "field 'ivSite'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TrafficRoomAdapter.TravelHotelSiteViewHolder target = this.target;
        // Setting target to null before clearing the field makes a repeated unbind throw instead
        // of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivSite = null;
    }
}
