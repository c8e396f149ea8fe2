/*
 * Read-only reminder with title, time and place strings. The time stays text, not a parsed date.
 */
package com.garredor.bean.meeting;

public class Remind {

    private String title;
    private String time;
    private String place;

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getPlace() {
        return place;
    }
}
