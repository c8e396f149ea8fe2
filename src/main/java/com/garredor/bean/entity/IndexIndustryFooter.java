/*
 * Footer row of the home industry-recommendation list. Its view type is always
 * HOME_VIEW_TYPE_TRADE_FOOTER, and it carries one live bean that stays null until setLive stores
 * one.
 */
package com.garredor.bean.entity;

import com.cc.bean.BaseViewType;
import com.garredor.bean.IndexData;
import com.garredor.interfaces.AppConstants;

/**
 * 首页行业推荐页脚
 */

public class IndexIndustryFooter extends BaseViewType {

    @Override
    public int getViewType() {
        return AppConstants.HOME_VIEW_TYPE_TRADE_FOOTER;
    }

    private IndexData.LiveBean live;

    public IndexData.LiveBean getLive() {
        return live;
    }

    public void setLive(IndexData.LiveBean live) {
        this.live = live;
    }
}
