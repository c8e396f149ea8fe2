/*
 * Read-only holder of a title, a thumbnail and a source URL string. No code in the class sets any
 * field.
 */
package com.garredor.bean.entity;

public class B2BVR {

    private String title;
    private String thumb;
    private String fromurl;

    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }

    public String getFromurl() {
        return fromurl;
    }
}
