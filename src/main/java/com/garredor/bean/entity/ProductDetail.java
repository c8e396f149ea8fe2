/*
 * Plain data holder for one product's detail: category, item and user ids, title, price, payment,
 * order plan and week, sample fields, thumbnail, intro and content text, and a contact email and
 * company. Every field has an unchecked getter and setter. All fields are strings except catid.
 */
package com.garredor.bean.entity;

/**
 * Extends nothing and implements nothing, so it is neither Serializable nor a BaseViewType list
 * row like several sibling beans.
 */
public class ProductDetail {

    private String box;
    private String catname;
    private String itemid;
    /**
     * Price is kept as text, not a number. Any sum or sort needs the caller to parse it, and
     * parsing an empty, null or non-numeric value will fail.
     */
    private String price;
    /**
     * Also text. A caller comparing it with a quantity must parse it first and handle null.
     */
    private String shoplimit;
    private String userid;
    private String title;
    private String pay;
    private String orders_plan;
    private String orderweek;
    private String introduce;
    private String content;
    /**
     * isample and sample are separate strings. Nothing here ties the flag to the sample text, so a
     * reader must handle any value, null included.
     */
    private String isample;
    /**
     * The only int field, so an unset catid reads 0 while the unset string fields read null.
     */
    private int catid;
    private String sample;
    private String thumb;
    private String email;
    private String company;

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getSample() {
        return sample;
    }

    public void setSample(String sample) {
        this.sample = sample;
    }

    public int getCatid() {
        return catid;
    }

    public void setCatid(int catid) {
        this.catid = catid;
    }

    public String getIsample() {
        return isample;
    }

    public void setIsample(String isample) {
        this.isample = isample;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getBox() {
        return box;
    }

    public void setBox(String box) {
        this.box = box;
    }

    public String getOrderweek() {
        return orderweek;
    }

    public void setOrderweek(String orderweek) {
        this.orderweek = orderweek;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPay() {
        return pay;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public String getOrders_plan() {
        return orders_plan;
    }

    public void setOrders_plan(String orders_plan) {
        this.orders_plan = orders_plan;
    }

    public String getCatname() {
        return catname;
    }

    public void setCatname(String catname) {
        this.catname = catname;
    }

    public String getItemid() {
        return itemid;
    }

    public void setItemid(String itemid) {
        this.itemid = itemid;
    }

    public String getShoplimit() {
        return shoplimit;
    }

    public void setShoplimit(String shoplimit) {
        this.shoplimit = shoplimit;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }
}
