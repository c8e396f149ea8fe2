/*
 * Read-only full article: id, title, two byline strings (author and writer), edit time,
 * introduction, body and link, all Strings. The class never assigns them, so each getter returns
 * null until the object is filled from outside.
 */
package com.garredor.bean.entity;

public class IndustryNewsDetail {

    private String itemid;
    private String title;
    private String author;
    private String writer;
    private String edittime;
    private String introduce;
    private String content;
    private String linkurl;

    public String getItemid() {
        return itemid;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getWriter() {
        return writer;
    }

    public String getEdittime() {
        return edittime;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getContent() {
        return content;
    }

    public String getLinkurl() {
        return linkurl;
    }
}
