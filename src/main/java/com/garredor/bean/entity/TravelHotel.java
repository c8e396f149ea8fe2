/*
 * Hotel contact entry: type, company name, English company name, tel, fax and email, all
 * read-only. getViewType always returns AppConstants.TRAFFIC_ROOM_VIEW_TYPE_TRAVEL_HOTEL_BOOKING,
 * so a list can pick its layout without any setter call.
 */
package com.garredor.bean.entity;

import com.cc.bean.BaseViewType;
import com.garredor.interfaces.AppConstants;

public class TravelHotel extends BaseViewType {

    private String type;
    private String companyName;
    private String companyEnName;
    private String tel;
    private String fax;
    private String email;

    public String getType() {
        return type;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyEnName() {
        return companyEnName;
    }

    public String getTel() {
        return tel;
    }

    public String getFax() {
        return fax;
    }

    public String getEmail() {
        return email;
    }

    /**
     * A view type set through the base class does not change this return value.
     */
    @Override
    public int getViewType() {
        return AppConstants.TRAFFIC_ROOM_VIEW_TYPE_TRAVEL_HOTEL_BOOKING;
    }
}
