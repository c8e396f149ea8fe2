/*
 * One group of a sectioned list: type, title and an untyped item list, all fixed at construction
 * and read through getters. The two-argument constructor leaves type at 0.
 */
package com.garredor.bean;

import java.util.List;

/**
 * 分组列表的一组：类型、标题和该组的条目
 */
public class KeyListBean {

    private int type;
    private String title;
    private List items;

    public KeyListBean(String title, List<?> items) {
        this.title = title;
        this.items = items;
    }

    /**
     * Adapters branch on type, for example 999 gives a section a footer in SupplierDetailAdapter.
     */
    public KeyListBean(int type, String title, List<?> items) {
        this.type = type;
        this.title = title;
        this.items = items;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public List getItems() {
        return items;
    }
}
