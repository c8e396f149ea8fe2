/*
 * Read-only holder of one gift name string, set from outside this class.
 */
package com.garredor.bean.entity;

public class Gift {

    private String gift_name;

    public String getGift_name() {
        return gift_name;
    }
}
