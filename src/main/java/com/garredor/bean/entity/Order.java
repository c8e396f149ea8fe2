/*
 * Serializable order record: int id, int product_id and int status, plus product name, image,
 * category and description strings. It can be put whole into an Intent or Bundle.
 */
package com.garredor.bean.entity;

import java.io.Serializable;

public class Order implements Serializable {

    private int id;
    private int product_id;
    private String product_name;
    private String product_image;
    private String product_category;
    private String product_desp;
    /**
     * An int whose meanings this class does not define. Callers interpret it.
     */
    private int status;

    public int getId() {
        return id;
    }

    public int getProduct_id() {
        return product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getProduct_image() {
        return product_image;
    }

    public String getProduct_category() {
        return product_category;
    }

    public String getProduct_desp() {
        return product_desp;
    }

    public int getStatus() {
        return status;
    }
}
