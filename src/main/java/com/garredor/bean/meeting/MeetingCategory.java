/*
 * Read-only id and title pair. The id is a String, not a number.
 */
package com.garredor.bean.meeting;

public class MeetingCategory {

    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
