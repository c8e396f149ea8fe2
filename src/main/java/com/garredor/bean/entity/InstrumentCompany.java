/*
 * Read-only company record with an int userid, unlike Company's String one, plus a name and a
 * thumbnail.
 */
package com.garredor.bean.entity;

public class InstrumentCompany {

    private int userid;
    private String company;
    private String thumb;

    public int getUserid() {
        return userid;
    }

    public String getCompany() {
        return company;
    }

    public String getThumb() {
        return thumb;
    }
}
