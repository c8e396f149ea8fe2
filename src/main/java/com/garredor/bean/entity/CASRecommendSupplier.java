/*
 * Holds one supplier's contact data: company, user id, thumbnail, email and content. Telephone and
 * fax are each split into country, city, number and extension fields, with separate telephone_new
 * and fax_new values beside them. Every getter returns the stored value unchanged, null when
 * absent.
 */
package com.garredor.bean.entity;

/**
 * 推荐供应商
 */

public class CASRecommendSupplier {

    /**
     * The telephone parts are stored separately and nothing here joins them. A display must
     * combine telephone_country, telephone_city, telephone and telephone_ext itself.
     */
    private String telephone_country;
    /**
     * Fax uses the same split as telephone: fax_country, fax_city, fax and fax_ext in separate
     * fields.
     */
    private String fax_city;
    private String telephone_city;
    private String fax_new;
    private String thumb;
    private String userid;
    private String company;
    private String fax;
    private String telephone_ext;
    private String fax_country;
    private String telephone;
    private String fax_ext;
    private String email;
    private String content;

    public String getTelephone_new() {
        return telephone_new;
    }

    public void setTelephone_new(String telephone_new) {
        this.telephone_new = telephone_new;
    }

    /**
     * The field is declared after its accessors. Field scope is class-wide in Java, and
     * field-based mappers do not depend on declaration order, so this placement changes nothing.
     */
    private String telephone_new;


    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getTelephone_country() {
        return telephone_country;
    }

    public void setTelephone_country(String telephone_country) {
        this.telephone_country = telephone_country;
    }

    public String getFax_city() {
        return fax_city;
    }

    public void setFax_city(String fax_city) {
        this.fax_city = fax_city;
    }

    public String getTelephone_city() {
        return telephone_city;
    }

    public void setTelephone_city(String telephone_city) {
        this.telephone_city = telephone_city;
    }

    public String getFax_new() {
        return fax_new;
    }

    public void setFax_new(String fax_new) {
        this.fax_new = fax_new;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getTelephone_ext() {
        return telephone_ext;
    }

    public void setTelephone_ext(String telephone_ext) {
        this.telephone_ext = telephone_ext;
    }

    public String getFax_country() {
        return fax_country;
    }

    public void setFax_country(String fax_country) {
        this.fax_country = fax_country;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getFax_ext() {
        return fax_ext;
    }

    public void setFax_ext(String fax_ext) {
        this.fax_ext = fax_ext;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
