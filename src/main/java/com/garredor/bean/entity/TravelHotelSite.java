package com.garredor.bean.entity;

import com.cc.bean.BaseViewType;
import com.garredor.interfaces.AppConstants;

/**
 * Image resource id row that always reports AppConstants.TRAFFIC_ROOM_VIEW_TYPE_AUTHORITY_HOTEL.
 * imgResId stays 0 unless set from outside.
 */
public class TravelHotelSite extends BaseViewType {

    private int imgResId;

    public int getImgResId() {
        return imgResId;
    }

    @Override
    public int getViewType() {
        return AppConstants.TRAFFIC_ROOM_VIEW_TYPE_AUTHORITY_HOTEL;
    }
}
