/*
 * Serializable holder for one enquiry record whose fields are all strings, named after the
 * incoming data keys so a field-based mapper can fill them. Only getMall_name alters what it
 * returns. Every other getter passes the stored value through unchanged, including null.
 */
package com.garredor.bean.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class B2BEnquiries implements Serializable{

    /**
     * The source may send this as the literal text "null", so read it through getMall_name rather
     * than directly.
     */
    private String mall_name;
    private String supplier_id;
    private String receive_company;
    private String userid;
    private String receive_username;
    /**
     * Kept as raw text. Nothing here parses it or checks its format.
     */
    private String ordertime;
    private String title;
    private String thing;
    private String send_company;
    /**
     * Stored as text, not a number, so any arithmetic needs parsing by the caller.
     */
    private String num;
    private String itemid;
    private String send_username;
    private String content;
    private String r_content;

    public String getMall_name() {
        // A null value, an empty value and the four-letter text "null" all become "", so a view
        // can show the result without its own null check. A value made only of spaces passes
        // through unchanged, because TextUtils.isEmpty does not trim.
        if (TextUtils.isEmpty(mall_name) || "null".equals(mall_name))
            return "";
        else
            return mall_name;
    }

    public void setMall_name(String mall_name) {
        this.mall_name = mall_name;
    }

    public String getSupplier_id() {
        return supplier_id;
    }

    public void setSupplier_id(String supplier_id) {
        this.supplier_id = supplier_id;
    }

    public String getReceive_company() {
        return receive_company;
    }

    public void setReceive_company(String receive_company) {
        this.receive_company = receive_company;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getReceive_username() {
        return receive_username;
    }

    public void setReceive_username(String receive_username) {
        this.receive_username = receive_username;
    }

    public String getOrdertime() {
        return ordertime;
    }

    public void setOrdertime(String ordertime) {
        this.ordertime = ordertime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThing() {
        return thing;
    }

    public void setThing(String thing) {
        this.thing = thing;
    }

    public String getSend_company() {
        return send_company;
    }

    public void setSend_company(String send_company) {
        this.send_company = send_company;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getItemid() {
        return itemid;
    }

    public void setItemid(String itemid) {
        this.itemid = itemid;
    }

    public String getSend_username() {
        return send_username;
    }

    public void setSend_username(String send_username) {
        this.send_username = send_username;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getR_content() {
        return r_content;
    }

    public void setR_content(String r_content) {
        this.r_content = r_content;
    }

    @Override
    public String toString() {
        // Lists every field except content, so content never appears in this text while r_content
        // does. It reads the raw mall_name field, so a stored "null" shows as written.
        return "B2BEnquiries{" +
                "mall_name='" + mall_name + '\'' +
                ", supplier_id='" + supplier_id + '\'' +
                ", receive_company='" + receive_company + '\'' +
                ", userid='" + userid + '\'' +
                ", receive_username='" + receive_username + '\'' +
                ", ordertime='" + ordertime + '\'' +
                ", title='" + title + '\'' +
                ", thing='" + thing + '\'' +
                ", send_company='" + send_company + '\'' +
                ", num='" + num + '\'' +
                ", itemid='" + itemid + '\'' +
                ", send_username='" + send_username + '\'' +
                ", r_content='" + r_content + '\'' +
                '}';
    }
}
