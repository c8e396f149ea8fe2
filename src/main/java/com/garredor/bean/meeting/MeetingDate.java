/*
 * Serializable date and time strings that this class never assigns, so a fresh instance has both
 * null.
 */
package com.garredor.bean.meeting;

import java.io.Serializable;

/**
 * 会议日期；全部字段为空时表示"全部会议"
 */
public class MeetingDate implements Serializable {

    private String date;
    private String time;

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }
}
