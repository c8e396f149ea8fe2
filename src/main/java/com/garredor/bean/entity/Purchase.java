/*
 * Home-page purchase row whose view type is always HOME_VIEW_TYPE_PURCHASE. One row bundles four
 * independent lists: purchases, buy requests, suppliers and products. Each list is null until its
 * setter stores the caller's list.
 */
package com.garredor.bean.entity;

import com.cc.bean.BaseViewType;
import com.garredor.bean.IndexData;
import com.garredor.interfaces.AppConstants;

import java.util.List;

/**
 * 自定义的 bean  :  产品采购
 */

public class Purchase extends BaseViewType {

    @Override
    public int getViewType() {
        return AppConstants.HOME_VIEW_TYPE_PURCHASE;
    }

    private List<IndexData.PurchaseBean> purchases;

    public List<IndexData.PurchaseBean> getPurchases() {
        return purchases;
    }

    public void setPurchases(List<IndexData.PurchaseBean> purchases) {
        this.purchases = purchases;
    }

    public List<IndexData.BuyBean> getBuyList() {
        return buyList;
    }

    public void setBuyList(List<IndexData.BuyBean> buyList) {
        this.buyList = buyList;
    }

    public List<IndexData.SupplierBean> getSuppliers() {
        return suppliers;
    }

    public void setSuppliers(List<IndexData.SupplierBean> suppliers) {
        this.suppliers = suppliers;
    }

    public List<Product> getProducts() {
        return products;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    /**
     * Like the other three lists, its setter stores the caller's reference, so later changes by
     * the caller show through the getter.
     */
    private List<IndexData.BuyBean> buyList;

    private List<IndexData.SupplierBean> suppliers;

    private List<Product> products;
}
