/*
 * Wraps a list of articles as one list item that always reports view type 11.
 */
package com.garredor.bean.entity;

import com.cc.bean.BaseViewType;

import java.util.List;

public class ExpoActivity extends BaseViewType {
    /**
     * The field is public as well as exposed through accessors, so it can also be set directly.
     */
    public List<Article> activityList;

    public List<Article> getActivityList() {
        return activityList;
    }

    public void setActivityList(List<Article> activityList) {
        this.activityList = activityList;
    }

    @Override
    public int getViewType() {
        return 11;
    }
}
