/*
 * Read-only company record: user id, name, thumbnail, introduction and province, all Strings. No
 * code here assigns them, so each getter returns null until the object is filled from outside.
 */
package com.garredor.bean.entity;

public class Company {

    private String userid;
    private String company;
    private String thumb;
    private String introduce;
    private String province;

    public String getUserid() {
        return userid;
    }

    public String getCompany() {
        return company;
    }

    public String getThumb() {
        return thumb;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getProvince() {
        return province;
    }
}
