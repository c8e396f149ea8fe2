/*
 * Read-only trio of item id, title and thumbnail strings, null until filled from outside.
 */
package com.garredor.bean.entity;

public class ProductRecommend {

    private String itemid;
    private String title;
    private String thumb;

    public String getItemid() {
        return itemid;
    }

    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }
}
