/*
 * Product row that inherits a view type from BaseViewType, so one list can mix item layouts. The
 * product fields are read-only here. The class does not override getViewType, so the layout
 * depends on the value given through setViewType.
 */
package com.garredor.bean.entity;

import com.cc.bean.BaseViewType;

/**
 * 供应商产品；SupplierFragment 用 setViewType 区分主推(21)与列表(22)
 */
public class CompanyProduct extends BaseViewType {

    private String itemid;
    private String title;
    private String thumb;
    private String catName;
    private String introduce;

    public String getItemid() {
        return itemid;
    }

    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }

    public String getCatName() {
        return catName;
    }

    public String getIntroduce() {
        return introduce;
    }
}
