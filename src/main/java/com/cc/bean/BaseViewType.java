package com.cc.bean;

/**
 * Base of the list items that a multi-type adapter shows; the adapter picks its view by
 * getViewType().
 */
public class BaseViewType {
    /**
     * Stays 0 until set.
     */
    protected int viewType;

    public BaseViewType() {
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
