/*
 * Wraps a list of FlowTag product categories as one list item whose view type is
 * AppConstants.SUPPLIER_VIEW_TYPE_PRODUCT_CATEGORY. The list stays null until set.
 */
package com.garredor.bean.entity;

import com.cc.bean.BaseViewType;
import com.garredor.interfaces.AppConstants;

import java.util.List;

public class CompanyProductCategory extends BaseViewType {
    private List<FlowTag> productCategory;

    public List<FlowTag> getProductCategory() {
        return productCategory;
    }

    public void setProductCategory(List<FlowTag> productCategory) {
        this.productCategory = productCategory;
    }

    @Override
    public int getViewType() {
        return AppConstants.SUPPLIER_VIEW_TYPE_PRODUCT_CATEGORY;
    }
}
