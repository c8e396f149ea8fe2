/*
 * One common_api request: the type and page size are fixed at construction, and the raw result
 * list is attached later with setDatas. Until then getDatas returns null.
 */
package com.garredor.bean;

import java.util.List;

/**
 * 一次 common_api 请求：type 参数、每页条数和返回的数据
 */
public class CommonApiMode {

    private String type;
    private int pageSize;
    private List datas;

    public CommonApiMode(String type, int pageSize) {
        this.type = type;
        this.pageSize = pageSize;
    }

    public String getType() {
        return type;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List getDatas() {
        return datas;
    }

    public void setDatas(List datas) {
        this.datas = datas;
    }
}
