/*
 * Plain holder for one supplier row with an English name, a company, telephone_new and fax_new. It
 * has no logic beyond getters and setters, and each getter returns null until set.
 */
package com.garredor.bean.entity;

public class CASMoreSupplier {

    private String en_name;
    private String telephone_new;
    private String company;
    private String fax_new;



    public String getEn_name() {
        return en_name;
    }

    public void setEn_name(String en_name) {
        this.en_name = en_name;
    }

    public String getTelephone_new() {
        return telephone_new;
    }

    public void setTelephone_new(String telephone_new) {
        this.telephone_new = telephone_new;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getFax_new() {
        return fax_new;
    }

    public void setFax_new(String fax_new) {
        this.fax_new = fax_new;
    }
}
