/*
 * Read-only agenda entry: a title, start and end times as strings, and a name with a position.
 * Because the times are text, ordering entries means parsing them or comparing strings.
 */
package com.garredor.bean.meeting;

public class MeetingAgenda {

    private String title;
    private String start_time;
    private String end_time;
    private String name;
    private String position;

    public String getTitle() {
        return title;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getName() {
        return name;
    }

    public String getPosition() {
        return position;
    }
}
