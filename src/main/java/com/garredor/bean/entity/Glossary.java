/*
 * Pair of name and sortKey. Both are fixed by the constructor, since no method changes them
 * afterwards.
 */
package com.garredor.bean.entity;

/**
 * 国家名称及其拼音排序键
 */
public class Glossary {

    private String name;
    private String sortKey;

    public Glossary(String name, String sortKey) {
        this.name = name;
        this.sortKey = sortKey;
    }

    public String getName() {
        return name;
    }

    public String getSortKey() {
        return sortKey;
    }
}
