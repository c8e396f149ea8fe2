/*
 * Holds a launch ad's image, link and video strings with getters only, so any field never filled
 * stays null.
 */
package com.garredor.bean.entity;

/**
 * 启动广告：图片、视频与点击链接
 */
public class Advertisement {

    private String image;
    private String link;
    private String video;

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public String getVideo() {
        return video;
    }
}
