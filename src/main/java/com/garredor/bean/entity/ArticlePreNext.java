/*
 * Read-only holder of an id and a title. Nothing in the class assigns either field.
 */
package com.garredor.bean.entity;

public class ArticlePreNext {

    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
