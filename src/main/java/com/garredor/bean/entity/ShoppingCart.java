/*
 * Read-only cart line: an int id, a String productid, title, thumbnail, category and description,
 * and three gys-prefixed strings (gysid, gysname, gysmail). No code here assigns any field.
 */
package com.garredor.bean.entity;

public class ShoppingCart {

    private int id;
    /**
     * productid is a String while id is an int, so the two cannot be compared directly.
     */
    private String productid;
    private String title;
    private String thumb;
    private String category;
    private String desp;
    private String gysid;
    private String gysname;
    private String gysmail;

    public int getId() {
        return id;
    }

    public String getProductid() {
        return productid;
    }

    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }

    public String getCategory() {
        return category;
    }

    public String getDesp() {
        return desp;
    }

    public String getGysid() {
        return gysid;
    }

    public String getGysname() {
        return gysname;
    }

    public String getGysmail() {
        return gysmail;
    }
}
