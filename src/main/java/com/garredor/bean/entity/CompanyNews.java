/*
 * Read-only news item with title, content, edit time and link. Because it is Serializable, it can
 * be passed whole, for example as an Intent extra or Bundle value.
 */
package com.garredor.bean.entity;

import java.io.Serializable;

public class CompanyNews implements Serializable {

    private String title;
    private String content;
    private String edittime;
    private String linkurl;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getEdittime() {
        return edittime;
    }

    public String getLinkurl() {
        return linkurl;
    }
}
