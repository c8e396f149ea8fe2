/*
 * Time slot built from its text label. status starts at 0 and is the only field a caller can
 * change afterwards.
 */
package com.garredor.bean.entity;

/**
 * 可预约的时间段；status 1 为选中，0 为未选
 */
public class TimeBucket {

    private String times;
    private int status;

    public TimeBucket(String times) {
        this.times = times;
    }

    public String getTimes() {
        return times;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
