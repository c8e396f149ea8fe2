/*
 * Read-only product record with id, title, thumbnail and content, all Strings. Here itemid is a
 * String, not the int used by B2BBuy.
 */
package com.garredor.bean.entity;

public class B2BProduct {

    private String itemid;
    private String title;
    private String thumb;
    private String content;

    public String getItemid() {
        return itemid;
    }

    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }

    public String getContent() {
        return content;
    }
}
