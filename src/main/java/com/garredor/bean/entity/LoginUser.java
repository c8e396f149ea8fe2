/*
 * Read-only login result carrying both an int uid and a String user_id, plus email and identity.
 * None is assigned here.
 */
package com.garredor.bean.entity;

public class LoginUser {

    private int uid;
    private String user_id;
    private String email;
    private String identity;

    public int getUid() {
        return uid;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getEmail() {
        return email;
    }

    public String getIdentity() {
        return identity;
    }
}
