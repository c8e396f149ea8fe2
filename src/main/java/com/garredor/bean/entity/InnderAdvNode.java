/*
 * Read-only record of an int position plus resource and link_url strings. Nothing in the class
 * assigns them.
 */
package com.garredor.bean.entity;

/**
 * App 内广告位：position 为广告位置编号
 */
public class InnderAdvNode {

    private int position;
    private String resource;
    private String link_url;

    public int getPosition() {
        return position;
    }

    public String getResource() {
        return resource;
    }

    public String getLink_url() {
        return link_url;
    }
}
