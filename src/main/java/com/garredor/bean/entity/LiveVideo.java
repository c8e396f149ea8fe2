/*
 * Plain serializable record of one live video: ids, title, link, sponsor, address, guest name,
 * intro text, a free-form time text and a numeric start and end time. Each field has a getter and
 * setter pair that does no checks. toString prints every field for logging.
 */
package com.garredor.bean.entity;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so the JVM derives one from the class shape, and the id changes
 * whenever fields are added, removed or retyped.
 */
public class LiveVideo implements Serializable{

    /**
     * The only int id. The province, country, area and item ids are kept as strings, so an unset
     * mid reads 0 while an unset string id reads null.
     */
    private int mid;
    private String provinceid;
    private String linkurl;
    /**
     * Text time kept apart from the numeric fromtime/totime pair below. Nothing keeps the two in
     * agreement.
     */
    private String time;
    private String sponsor;
    private String countryid;
    private String title;
    /**
     * The end and start times are longs that default to 0 when unset. This class fixes no unit for
     * them, and nothing checks that fromtime comes before totime.
     */
    private long totime;
    private long fromtime;
    private String address;
    private String itemid;
    private String guestName;
    private String areaid;
    /**
     * The underscore name carries into the accessors, getIntroduce_app and setIntroduce_app.
     * Renaming the field means renaming them too.
     */
    private String introduce_app;


    public int getMid() {
        return mid;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public String getProvinceid() {
        return provinceid;
    }

    public void setProvinceid(String provinceid) {
        this.provinceid = provinceid;
    }

    public String getLinkurl() {
        return linkurl;
    }

    public void setLinkurl(String linkurl) {
        this.linkurl = linkurl;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getSponsor() {
        return sponsor;
    }

    public void setSponsor(String sponsor) {
        this.sponsor = sponsor;
    }

    public String getCountryid() {
        return countryid;
    }

    public void setCountryid(String countryid) {
        this.countryid = countryid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getTotime() {
        return totime;
    }

    public void setTotime(long totime) {
        this.totime = totime;
    }

    public long getFromtime() {
        return fromtime;
    }

    public void setFromtime(long fromtime) {
        this.fromtime = fromtime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getItemid() {
        return itemid;
    }

    public void setItemid(String itemid) {
        this.itemid = itemid;
    }

    public String getGuestName() {
        return guestName;
    }

    public void setGuestName(String guestName) {
        this.guestName = guestName;
    }

    public String getAreaid() {
        return areaid;
    }

    public void setAreaid(String areaid) {
        this.areaid = areaid;
    }

    public String getIntroduce_app() {
        return introduce_app;
    }

    public void setIntroduce_app(String introduce_app) {
        this.introduce_app = introduce_app;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numbers are not. A null title prints as
        // title='null', and unset numbers print as mid=0 or totime=0.
        return "LiveVideo{" +
                "mid=" + mid +
                ", provinceid='" + provinceid + '\'' +
                ", linkurl='" + linkurl + '\'' +
                ", time='" + time + '\'' +
                ", sponsor='" + sponsor + '\'' +
                ", countryid='" + countryid + '\'' +
                ", title='" + title + '\'' +
                ", totime=" + totime +
                ", fromtime=" + fromtime +
                ", address='" + address + '\'' +
                ", itemid='" + itemid + '\'' +
                ", guestName='" + guestName + '\'' +
                ", areaid='" + areaid + '\'' +
                ", introduce_app='" + introduce_app + '\'' +
                '}';
    }
}
