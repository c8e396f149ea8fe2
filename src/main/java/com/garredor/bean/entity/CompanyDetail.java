/*
 * Holds a company profile: contact fields split into parts, a mobile number, a name, a collect
 * flag and an introduction. It also keeps three string lists, catid, catName and catCount, that
 * describe the company's categories. getCategoryTags joins those lists index by index into FlowTag
 * objects, so the three must share length and order.
 */
package com.garredor.bean.entity;

import java.util.ArrayList;
import java.util.List;

public class CompanyDetail {
    /**
     * Parallel to catName and catCount, so entry i of each describes the same category. Each id
     * must be a decimal integer string, because getCategoryTags parses it.
     */
    private List<String> catid;
    private List<String> catCount;
    private List<String> catName;
    private String userid;
    private String telephone_country;
    private String fax_city;
    private String company;
    private String telephone_city;
    private String fax;
    private String telephone_ext;
    private String address;
    private String fax_country;
    private String telephone;
    private String fax_ext;
    private String mobile;
    private String truename;

    //当前人是否收藏
    private boolean isCollect;
    //介绍
    private String introduce;

    public String getFax_city() {
        return fax_city;
    }

    public void setFax_city(String fax_city) {
        this.fax_city = fax_city;
    }

    public String getTelephone_country() {
        return telephone_country;
    }

    public void setTelephone_country(String telephone_country) {
        this.telephone_country = telephone_country;
    }

    public String getTelephone_city() {
        return telephone_city;
    }

    public void setTelephone_city(String telephone_city) {
        this.telephone_city = telephone_city;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    public List<String> getCatid() {
        return catid;
    }

    public void setCatid(List<String> catid) {
        this.catid = catid;
    }

    public List<String> getCatCount() {
        return catCount;
    }

    public void setCatCount(List<String> catCount) {
        this.catCount = catCount;
    }

    public List<String> getCatName() {
        return catName;
    }

    public void setCatName(List<String> catName) {
        this.catName = catName;
    }

    public String getTruename() {
        return truename;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    public List<FlowTag> getCategoryTags() {
        // A new list is built on every call, so changing it does not touch the stored lists.
        List<FlowTag> categoryTags = new ArrayList<>();
        List<String> catids = getCatid();
        // The loop length comes from catid alone, and a null catid gives an empty result. catName
        // and catCount must therefore hold at least as many entries as catid.
        for (int i = 0; catids != null && i < catids.size(); i++) {
            String catid = catids.get(i);
            // For catid "12", catName "Pumps" and catCount "5" at index 0, the tag gets id 12 and
            // the label "Pumps(5)". A non-numeric id throws NumberFormatException.
            categoryTags.add(new FlowTag(Integer.parseInt(catid), String.format("%s(%s)", getCatName().get(i), getCatCount().get(i))));
        }
        return categoryTags;
    }
}
