/*
 * Read-only message with an int id, a title, content, and created_at kept as a string. The class
 * assigns none of them.
 */
package com.garredor.bean.entity;

public class SysMessage {

    private int id;
    private String title;
    private String content;
    private String created_at;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }
}
