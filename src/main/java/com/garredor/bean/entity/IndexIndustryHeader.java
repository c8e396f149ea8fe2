/*
 * Header row of the home industry-recommendation list. It always reports
 * HOME_VIEW_TYPE_TRADE_HEADER and holds the industry list to show, which is null until
 * setIndustryList stores the caller's list, not a copy.
 */
package com.garredor.bean.entity;

import com.cc.bean.BaseViewType;
import com.garredor.bean.IndexData;
import com.garredor.interfaces.AppConstants;

import java.util.List;

/**
 * 首页行业推荐 页头
 */

public class IndexIndustryHeader extends BaseViewType {

    @Override
    public int getViewType() {
        return AppConstants.HOME_VIEW_TYPE_TRADE_HEADER;
    }

    private List<IndexData.IndustryBean> industryList;

    public List<IndexData.IndustryBean> getIndustryList() {
        return industryList;
    }

    public void setIndustryList(List<IndexData.IndustryBean> industryList) {
        this.industryList = industryList;
    }
}
