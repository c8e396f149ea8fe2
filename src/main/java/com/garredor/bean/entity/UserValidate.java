/*
 * Read-only pair of a String userid and an int groupid.
 */
package com.garredor.bean.entity;

public class UserValidate {

    private String userid;
    private int groupid;

    public String getUserid() {
        return userid;
    }

    public int getGroupid() {
        return groupid;
    }
}
