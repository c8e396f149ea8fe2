/*
 * News item for a mixed-layout list. Besides read-only text fields (times, address, up to three
 * thumbnails, a link flag and URL), it overrides getViewType to return
 * AppConstants.HOME_VIEW_TYPE_TRADE.
 */
package com.garredor.bean.entity;

import com.cc.bean.BaseViewType;
import com.garredor.interfaces.AppConstants;

public class IndustryNews extends BaseViewType {

    private String itemid;
    private String title;
    private String addtime;
    private String fromtime;
    private String address;
    private String thumb1;
    private String thumb2;
    private String thumb3;
    private String islink;
    private String linkurl;

    public String getItemid() {
        return itemid;
    }

    public String getTitle() {
        return title;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getFromtime() {
        return fromtime;
    }

    public String getAddress() {
        return address;
    }

    public String getThumb1() {
        return thumb1;
    }

    public String getThumb2() {
        return thumb2;
    }

    public String getThumb3() {
        return thumb3;
    }

    public String getIslink() {
        return islink;
    }

    public String getLinkurl() {
        return linkurl;
    }

    /**
     * A value passed to the inherited view-type setter has no effect on what this method returns,
     * so every IndustryNews reports the same layout type.
     */
    @Override
    public int getViewType() {
        return AppConstants.HOME_VIEW_TYPE_TRADE;
    }
}
