/*
 * A list item with no data of its own that always reports view type 0.
 */
package com.garredor.bean.entity;

import com.cc.bean.BaseViewType;

public class AdvImageLink extends BaseViewType {

    @Override
    public int getViewType() {
        return 0;
    }
}
