/*
 * Name, tel and email are set once by the constructor. No method changes them afterwards.
 */
package com.garredor.bean.entity;

/**
 * 客服联系方式
 */
public class Kefu {

    private String name;
    private String tel;
    private String email;

    public Kefu(String name, String tel, String email) {
        this.name = name;
        this.tel = tel;
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public String getTel() {
        return tel;
    }

    public String getEmail() {
        return email;
    }
}
