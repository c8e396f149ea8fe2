/*
 * Read-only record: int item_id plus title and image strings. None is assigned in this class.
 */
package com.garredor.bean.entity;

public class Supplier {

    private int item_id;
    private String title;
    private String image;

    public int getItem_id() {
        return item_id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }
}
