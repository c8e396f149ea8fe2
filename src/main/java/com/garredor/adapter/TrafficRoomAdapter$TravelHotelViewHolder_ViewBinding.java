/*
 * Connects a TrafficRoomAdapter.TravelHotelViewHolder to the six text views of a hotel row:
 * booking type, name, phone, fax, email and download button. unbind sets all six back to null.
 */
package com.garredor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garredor.R;

public class TrafficRoomAdapter$TravelHotelViewHolder_ViewBinding implements Unbinder {
    private TrafficRoomAdapter.TravelHotelViewHolder target;

    @UiThread
    public TrafficRoomAdapter$TravelHotelViewHolder_ViewBinding(TrafficRoomAdapter.TravelHotelViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the field in the message, if its id is absent or the view is
        // not a TextView. Names such as tvHootelName must match the holder's fields exactly.
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_travel_hotel_booking_type, "field 'tvType'", TextView.class);
        target.tvHootelName = Utils.findRequiredViewAsType(source, R.id.tv_travel_hotel_name, "field 'tvHootelName'", TextView.class);
        target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_travel_hotel_tel, "field 'tvTel'", TextView.class);
        target.tvFax = Utils.findRequiredViewAsType(source, R.id.tv_travel_hotel_fax, "field 'tvFax'", TextView.class);
        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_travel_hotel_mail, "field 'tvEmail'", TextView.class);
        target.tvDownloadBtn = Utils.findRequiredViewAsType(source, R.id.tv_travel_hotel_material_download_btn, "field 'tvDownloadBtn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TrafficRoomAdapter.TravelHotelViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvType = null;
        target.tvHootelName = null;
        target.tvTel = null;
        target.tvFax = null;
        target.tvEmail = null;
        target.tvDownloadBtn = null;
    }
}
