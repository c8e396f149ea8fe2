/*
 * Read-only product with String itemid, title, thumb, catName and content. None of these fields is
 * assigned in this class.
 */
package com.garredor.bean.entity;

public class Product {

    private String itemid;
    private String title;
    private String thumb;
    private String catName;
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

    public String getCatName() {
        return catName;
    }

    public String getContent() {
        return content;
    }
}
