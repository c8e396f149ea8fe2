/*
 * Read-only user profile: name, gender, company, career, location from country down to address,
 * phone and fax each split into country, city, number and extension parts, plus homepage, skype
 * and qq. Every value is a String the class never assigns, so getters return null until the object
 * is filled.
 */
package com.garredor.bean.entity;

public class UserInfo {

    private String username;
    private String gender;
    private String company_name;
    private String career;
    private String country;
    private String province;
    private String city;
    private String address;
    /**
     * A full phone number must be assembled by the caller from telephone_country, telephone_city,
     * telephone and telephone_ext. No method here joins them, and any part may be null.
     */
    private String telephone_country;
    private String telephone_city;
    private String telephone;
    private String telephone_ext;
    /**
     * The fax parts mirror the phone parts one for one, with the same four-way split and no
     * joining method.
     */
    private String fax_country;
    private String fax_city;
    private String fax;
    private String fax_ext;
    private String homepage;
    private String skype;
    private String qq;

    public String getUsername() {
        return username;
    }

    public String getGender() {
        return gender;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getCareer() {
        return career;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    public String getTelephone_country() {
        return telephone_country;
    }

    public String getTelephone_city() {
        return telephone_city;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getTelephone_ext() {
        return telephone_ext;
    }

    public String getFax_country() {
        return fax_country;
    }

    public String getFax_city() {
        return fax_city;
    }

    public String getFax() {
        return fax;
    }

    public String getFax_ext() {
        return fax_ext;
    }

    public String getHomepage() {
        return homepage;
    }

    public String getSkype() {
        return skype;
    }

    public String getQq() {
        return qq;
    }
}
