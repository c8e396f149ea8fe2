/*
 * Serializable record with paired name and thesaurus fields, a number, a formula string, a
 * thumbnail and two integer fields. It also carries an isExpand flag that belongs to the client,
 * not the data.
 */
package com.garredor.bean.entity;

import java.io.Serializable;

public class CAS implements Serializable {

    private String itemid;
    private String number;
    private String c_name;
    private String en_name;
    private String c_thesaurus;
    private String en_thesaurus;
    /**
     * Being an int, this reads 0 when the source omits it, so 0 cannot be told apart from absent.
     */
    private int supplier_num;
    private String formula;
    private String thumb;
    private int is_count_num;
    /**
     * View state rather than a data key. It defaults to false, and because it is not transient it
     * is kept when the object is serialized.
     */
    private boolean isExpand;

    public boolean isExpand() {
        return isExpand;
    }

    /**
     * The accessor pair is isExpand/setExpand, so bean tools see a property named expand, while
     * field-based mappers see isExpand.
     */
    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public String getItemid() {
        return itemid;
    }

    public void setItemid(String itemid) {
        this.itemid = itemid;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getC_name() {
        return c_name;
    }

    public void setC_name(String c_name) {
        this.c_name = c_name;
    }

    public String getEn_name() {
        return en_name;
    }

    public void setEn_name(String en_name) {
        this.en_name = en_name;
    }

    public String getC_thesaurus() {
        return c_thesaurus;
    }

    public void setC_thesaurus(String c_thesaurus) {
        this.c_thesaurus = c_thesaurus;
    }

    public String getEn_thesaurus() {
        return en_thesaurus;
    }

    public void setEn_thesaurus(String en_thesaurus) {
        this.en_thesaurus = en_thesaurus;
    }

    public int getSupplier_num() {
        return supplier_num;
    }

    public void setSupplier_num(int supplier_num) {
        this.supplier_num = supplier_num;
    }

    public int getIs_count_num() {
        return is_count_num;
    }

    public void setIs_count_num(int is_count_num) {
        this.is_count_num = is_count_num;
    }

    public String getFormula() {
        return formula;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
