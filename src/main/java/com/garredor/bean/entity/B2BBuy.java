/*
 * Read-only record of an int item id plus title, company, count and edit time strings. No code
 * here assigns the fields, so the getters return null or 0 until the object is filled from
 * outside.
 */
package com.garredor.bean.entity;

public class B2BBuy {

    private int itemid;
    private String title;
    private String company;
    private String num;
    private String edittime;

    public int getItemid() {
        return itemid;
    }

    public String getTitle() {
        return title;
    }

    public String getCompany() {
        return company;
    }

    public String getNum() {
        return num;
    }

    public String getEdittime() {
        return edittime;
    }
}
