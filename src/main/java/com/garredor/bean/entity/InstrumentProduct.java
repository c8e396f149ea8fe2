/*
 * Read-only product: int itemid with title, company and thumbnail strings. No method in the class
 * sets them.
 */
package com.garredor.bean.entity;

public class InstrumentProduct {

    private int itemid;
    private String title;
    private String company;
    private String thumb;

    public int getItemid() {
        return itemid;
    }

    public String getTitle() {
        return title;
    }

    public String getCompany() {
        return company;
    }

    public String getThumb() {
        return thumb;
    }
}
