/*
 * Read-only title, place and summary strings for one meeting, none assigned in this class.
 */
package com.garredor.bean.meeting;

public class MeetingDetail {

    private String title;
    private String place;
    private String summary;

    public String getTitle() {
        return title;
    }

    public String getPlace() {
        return place;
    }

    public String getSummary() {
        return summary;
    }
}
