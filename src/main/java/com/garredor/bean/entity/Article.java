/*
 * Article record with an int id and string fields for title, author, description, body, two image
 * fields, link, times and updated_at. It has getters only, so fields never filled stay null and id
 * stays 0.
 */
package com.garredor.bean.entity;

public class Article {

    private int id;
    private String title;
    private String author;
    private String descp;
    private String content;
    /**
     * images and pictures are separate raw strings, and nothing here parses their format.
     */
    private String images;
    private String pictures;
    private String linkurl;
    private String times;
    private String updated_at;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getDescp() {
        return descp;
    }

    public String getContent() {
        return content;
    }

    public String getImages() {
        return images;
    }

    public String getPictures() {
        return pictures;
    }

    public String getLinkurl() {
        return linkurl;
    }

    public String getTimes() {
        return times;
    }

    public String getUpdated_at() {
        return updated_at;
    }
}
