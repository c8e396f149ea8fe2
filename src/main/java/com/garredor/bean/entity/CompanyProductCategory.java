package com.garredor.bean.entity;

import com.cc.bean.BaseViewType;

import java.util.List;

/**
 * A wrapper for a list row that shows product category tags.
 */
public class CompanyProductCategory extends BaseViewType {
    private List<FlowTag> productCategory;

    public List<FlowTag> getProductCategory() {
        return productCategory;
    }

    public void setProductCategory(List<FlowTag> productCategory) {
        this.productCategory = productCategory;
    }

    /**
     * The adapter uses this value to choose the row layout, so it must not clash with other row
     * types.
     */
    @Override
    public int getViewType() {
        return 20;
    }
}
