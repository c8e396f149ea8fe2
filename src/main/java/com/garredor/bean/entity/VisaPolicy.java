/*
 * A single content string. getViewType always returns
 * AppConstants.TRAFFIC_ROOM_VIEW_TYPE_VISA_POLICY, whatever the base class holds.
 */
package com.garredor.bean.entity;

import com.cc.bean.BaseViewType;
import com.garredor.interfaces.AppConstants;

public class VisaPolicy extends BaseViewType {

    private String content;

    public String getContent() {
        return content;
    }

    @Override
    public int getViewType() {
        return AppConstants.TRAFFIC_ROOM_VIEW_TYPE_VISA_POLICY;
    }
}
