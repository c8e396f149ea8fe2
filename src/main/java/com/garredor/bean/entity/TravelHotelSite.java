package com.garredor.bean.entity;

import com.cc.bean.BaseViewType;

public class TravelHotelSite extends BaseViewType {

    private int imgResId;

    public int getImgResId() {
        return imgResId;
    }

    @Override
    public int getViewType() {
        return 12;
    }
}
