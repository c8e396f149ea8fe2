/*
 * Read-only record of title, content, creation time and link. All are Strings left null unless set
 * from outside this class.
 */
package com.garredor.bean.entity;

public class IndustryChain {

    private String title;
    private String content;
    private String created_at;
    private String linkurl;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getLinkurl() {
        return linkurl;
    }
}
