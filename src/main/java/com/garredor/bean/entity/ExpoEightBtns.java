/*
 * Wraps a list of KeyValueBean buttons as one list item with view type
 * AppConstants.EXPO_VIEW_TYPE_EIGHT_BTNS.
 */
package com.garredor.bean.entity;

import com.cc.bean.BaseViewType;
import com.cc.bean.KeyValueBean;
import com.garredor.interfaces.AppConstants;

import java.util.List;

public class ExpoEightBtns extends BaseViewType {
    private List<KeyValueBean> btns;

    public List<KeyValueBean> getBtns() {
        return btns;
    }

    public void setBtns(List<KeyValueBean> btns) {
        this.btns = btns;
    }

    /**
     * This is the only constructor, so the list must be supplied at creation, and nothing here
     * checks its size.
     */
    public ExpoEightBtns(List<KeyValueBean> btns) {
        this.btns = btns;
    }

    @Override
    public int getViewType() {
        return AppConstants.EXPO_VIEW_TYPE_EIGHT_BTNS;
    }
}
