/*
 * Read-only message: an int rid, a name, and two times, time and created_at, both kept as text
 * rather than parsed dates.
 */
package com.garredor.bean.entity;

public class ExpoMessage {

    private int rid;
    private String name;
    private String time;
    private String created_at;

    public int getRid() {
        return rid;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getCreated_at() {
        return created_at;
    }
}
