/*
 * Read-only purchase record: an int item id plus String title, company, thumbnail, count,
 * imformation, type, area and two dates. No method assigns a field, so every value comes from
 * whatever fills the object outside this class.
 */
package com.garredor.bean.entity;

public class BuyOversea {

    private int itemid;
    private String title;
    private String company;
    private String thumb;
    /**
     * Number-like values such as num, typeid and areaid are Strings, so callers must parse them
     * before doing arithmetic or numeric comparison.
     */
    private String num;
    private String imformation;
    private String typeid;
    private String areaid;
    private String editdate;
    private String definite_date;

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

    public String getNum() {
        return num;
    }

    public String getImformation() {
        return imformation;
    }

    public String getTypeid() {
        return typeid;
    }

    public String getAreaid() {
        return areaid;
    }

    public String getEditdate() {
        return editdate;
    }

    public String getDefinite_date() {
        return definite_date;
    }
}
