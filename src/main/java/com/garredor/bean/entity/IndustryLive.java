/*
 * Read-only video entry: String id, title, thumbnail, add time, pay flag and video length, plus
 * vhits, the only int. No code here assigns the fields.
 */
package com.garredor.bean.entity;

public class IndustryLive {

    private String itemid;
    private String title;
    private String thumb;
    private String addtime;
    /**
     * is_pay is a String, so testing it means comparing text, not checking a boolean.
     */
    private String is_pay;
    private String videotime;
    private int vhits;

    public String getItemid() {
        return itemid;
    }

    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getIs_pay() {
        return is_pay;
    }

    public String getVideotime() {
        return videotime;
    }

    public int getVhits() {
        return vhits;
    }
}
