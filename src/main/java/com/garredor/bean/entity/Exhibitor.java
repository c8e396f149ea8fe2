/*
 * Exhibitor directory entry. Chinese and English company names, booth number, area and product
 * text are read-only. Two booleans hold per-row toggles.
 */
package com.garredor.bean.entity;

/**
 * 展商名录条目；eng 与 showProduct 是列表显示用的本地状态
 */
public class Exhibitor {

    private String company_name_cn;
    private String company_name_en;
    private String booth_no;
    private String areaid;
    private String product_cn;
    private String product_en;
    /**
     * Both flags start false and change only through their setters. Nothing else in this class
     * reads them, so their effect depends on the code that renders the entry.
     */
    private boolean eng;
    private boolean showProduct;

    public String getCompany_name_cn() {
        return company_name_cn;
    }

    public String getCompany_name_en() {
        return company_name_en;
    }

    public String getBooth_no() {
        return booth_no;
    }

    public String getAreaid() {
        return areaid;
    }

    public String getProduct_cn() {
        return product_cn;
    }

    public String getProduct_en() {
        return product_en;
    }

    public boolean isEng() {
        return eng;
    }

    public void setEng(boolean eng) {
        this.eng = eng;
    }

    public boolean isShowProduct() {
        return showProduct;
    }

    public void setShowProduct(boolean showProduct) {
        this.showProduct = showProduct;
    }
}
