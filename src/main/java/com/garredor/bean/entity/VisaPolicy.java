package com.garredor.bean.entity;

import com.cc.bean.BaseViewType;

public class VisaPolicy extends BaseViewType {

    private String content;

    public String getContent() {
        return content;
    }

    @Override
    public int getViewType() {
        return 10;
    }
}
