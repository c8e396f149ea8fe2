/*
 * Pairs an integer id with a display label and provides fixed lists of such pairs for choices and
 * filters. Each static factory builds a new ArrayList on every call, so a caller may change the
 * returned list without affecting later calls. Equality and hashing use the id alone, so a saved
 * selection can be found in a freshly built list by its id.
 */
package com.garredor.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ExpoIdName implements Serializable{
    private int id;
    private String name;

    public ExpoIdName(){}

    public ExpoIdName(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof ExpoIdName)) return false;

        ExpoIdName that = (ExpoIdName) o;

        // The name is not compared. Two entries that share an id are equal even when they come
        // from different lists, such as province 1 and purchase type 1.
        return id == that.id;
    }

    @Override
    public int hashCode() {
        // Returning the id keeps hashCode consistent with equals, which also ignores the name.
        return id;
    }

    /**
     * Ids here are assigned by hand and start at 1, unlike the array-built lists below, which
     * number from 0.
     */
    public static List<ExpoIdName> getPurchaseTypes() {
        List<ExpoIdName> purchaseTypes = new ArrayList<>();
        purchaseTypes.add(new ExpoIdName(1, "紧急"));
        purchaseTypes.add(new ExpoIdName(2, "长期"));
        purchaseTypes.add(new ExpoIdName(3, "一次性"));
        return purchaseTypes;
    }

    /**
     * These ids are set independently of getTimeSorts, so id 1 here and id 1 there are not tied to
     * the same ordering.
     */
    public static List<ExpoIdName> getPublishTimeSorts() {
        List<ExpoIdName> timeSorts = new ArrayList<>();
        timeSorts.add(new ExpoIdName(1, "最早到最新"));
        timeSorts.add(new ExpoIdName(2, "最新到最早"));
        return timeSorts;
    }

    public static List<ExpoIdName> getTimeSorts() {
        List<ExpoIdName> timeSorts = new ArrayList<>();
        timeSorts.add(new ExpoIdName(1, "发布时间倒序"));
        timeSorts.add(new ExpoIdName(2, "发布时间正序"));
        return timeSorts;
    }

    public static List<ExpoIdName> getGenders() {
        List<ExpoIdName> genderTypes = new ArrayList<>();
        genderTypes.add(new ExpoIdName(1, "先生"));
        genderTypes.add(new ExpoIdName(2, "小姐"));
        genderTypes.add(new ExpoIdName(3, "女士"));
        return genderTypes;
    }

    public static List<ExpoIdName> getProvinces() {
        // The list id is the array index, so the 36 names get ids 0 to 35 and the first entry gets
        // id 0. Inserting or reordering a name shifts the id of every later name.
        String[] province = {"全国", "安徽", "北京", "重庆", "福建", "甘肃", "广东", "广西", "贵州", "海南",
                "河北", "河南", "黑龙江", "湖北", "湖南", "吉林", "江苏", "江西", "辽宁", "内蒙古",
                "宁夏", "青海", "山东", "山西", "陕西", "上海", "四川", "天津", "西藏", "新疆",
                "云南", "浙江", "香港", "澳门", "台湾", "国外"};
        List<ExpoIdName> provinceList = new ArrayList<>();
        for (int i = 0; i < province.length; i++) {
            provinceList.add(new ExpoIdName(i, province[i]));
        }
        return provinceList;
    }

    public static List<ExpoIdName> getSupplierTypes() {
        // The nine entries get ids 0 to 8 by array position.
        String[] supplierTypes = {"制造商", "代理商", "分销商", "批发商", "出口商", "进口商", "贸易公司", "零售商", "服务商"};
        List<ExpoIdName> supplierTypeList = new ArrayList<>();
        for (int i = 0; i < supplierTypes.length; i++) {
            supplierTypeList.add(new ExpoIdName(i, supplierTypes[i]));
        }
        return supplierTypeList;
    }

    public static List<ExpoIdName> getContinents() {
        // The seven entries get ids 0 to 6, so any id stored elsewhere depends on this order.
        String[] continents = {"中/南美洲", "西欧", "东欧", "大洋洲", "亚洲", "中东", "非洲"};
        List<ExpoIdName> continentList = new ArrayList<>();
        for (int i = 0; i < continents.length; i++) {
            continentList.add(new ExpoIdName(i, continents[i]));
        }
        return continentList;
    }

    public static List<ExpoIdName> getContractMake() {
        List<ExpoIdName> contractMakeTypes = new ArrayList<>();
        contractMakeTypes.add(new ExpoIdName(1, "CRO"));
        contractMakeTypes.add(new ExpoIdName(2, "CMO"));
        return contractMakeTypes;
    }

}
