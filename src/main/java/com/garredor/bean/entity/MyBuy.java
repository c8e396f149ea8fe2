/*
 * Serializable purchase request: title, category, content, validity, quantity and unit, type,
 * address, methods, status, and contact details, plus the B2BEnquiries attached to it. All fields
 * are exposed only through getters and never assigned in this class.
 */
package com.garredor.bean.entity;

import java.io.Serializable;
import java.util.List;

public class MyBuy implements Serializable {

    private String title;
    private String catname;
    private String content;
    private String validate;
    private String num;
    private String unit;
    private String typeid;
    private String address;
    private String methods;
    private String status;
    private String username;
    private String contact;
    /**
     * telephone and tel are separate fields with separate getters. Reading one never falls back to
     * the other.
     */
    private String telephone;
    private String tel;
    private String email;
    /**
     * Serializing a MyBuy also serializes this list, so its B2BEnquiries elements must be
     * Serializable or writing fails with NotSerializableException. The list is null until filled.
     */
    private List<B2BEnquiries> enquiries;

    public String getTitle() {
        return title;
    }

    public String getCatname() {
        return catname;
    }

    public String getContent() {
        return content;
    }

    public String getValidate() {
        return validate;
    }

    public String getNum() {
        return num;
    }

    public String getUnit() {
        return unit;
    }

    public String getTypeid() {
        return typeid;
    }

    public String getAddress() {
        return address;
    }

    public String getMethods() {
        return methods;
    }

    public String getStatus() {
        return status;
    }

    public String getUsername() {
        return username;
    }

    public String getContact() {
        return contact;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getTel() {
        return tel;
    }

    public String getEmail() {
        return email;
    }

    public List<B2BEnquiries> getEnquiries() {
        return enquiries;
    }
}
