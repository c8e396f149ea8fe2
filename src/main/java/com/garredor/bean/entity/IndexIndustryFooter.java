package com.garredor.bean.entity;

import com.cc.bean.BaseViewType;
import com.garredor.bean.IndexData;

/**
 * 首页行业推荐页脚
 */

public class IndexIndustryFooter extends BaseViewType {

    @Override
    public int getViewType() {
        return 15;
    }

    private IndexData.LiveBean live;

    public IndexData.LiveBean getLive() {
        return live;
    }

    public void setLive(IndexData.LiveBean live) {
        this.live = live;
    }
}
