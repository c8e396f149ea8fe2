/*
 * Read-only recommended item with id, title, thumbnail, a text link flag and a link URL. Every
 * field is a String and none is set here.
 */
package com.garredor.bean.entity;

public class IndustryNewsRecommend {

    private String itemid;
    private String title;
    private String thumb;
    private String islink;
    private String linkurl;

    public String getItemid() {
        return itemid;
    }

    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }

    public String getIslink() {
        return islink;
    }

    public String getLinkurl() {
        return linkurl;
    }
}
