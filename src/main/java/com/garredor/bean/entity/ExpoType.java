/*
 * Holds one expo category entry for a list: the view type returned by the overridden getViewType,
 * a category code, two resource ids, a display name and a list of key-value buttons. The view type
 * is fixed by the constructor and has no setter. The other fields can be changed afterwards.
 */
package com.garredor.bean.entity;

import com.cc.bean.BaseViewType;
import com.cc.bean.KeyValueBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 博览会的类型条目，列表根据 viewType 展示对应的视图
 */
public class ExpoType extends BaseViewType{

 
    @Override
    public int getViewType() {
        return viewType;
    }

    
    /**
     * Category codes run from 100 to 104. They are plain ints, and nothing here checks that the
     * type passed to the constructor is one of them.
     */
    public static final int TYPE_EXPO       = 100;
    public static final int TYPE_CAIGOU     = 101;
    public static final int TYPE_TRADE      = 102;
    public static final int TYPE_AUDIENCE   = 103;
    public static final int TYPE_EXHIBITOR  = 104;

    /**
     * Set only by the constructor and returned unchanged by getViewType.
     */
    private int viewType;
    private int type;
    private int typeLineResId;
    private String typeName;
    private int backgroupResId;
    /**
     * Starts as an empty list, so getBtns returns a non-null list until setBtns replaces it.
     * setBtns keeps the caller's list itself, so later changes by the caller show here, and a null
     * passed in is stored as is.
     */
    private List<KeyValueBean> btns = new ArrayList<>();

    public ExpoType(int viewType, int type, int typeLineResId, String typeName, int backgroupResId) {
        this.viewType= viewType;
        this.type = type;
        this.typeLineResId = typeLineResId;
        this.typeName = typeName;
        this.backgroupResId = backgroupResId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public int getTypeLineResId() {
        return typeLineResId;
    }

    public void setTypeLineResId(int typeLineResId) {
        this.typeLineResId = typeLineResId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getBackgroupResId() {
        return backgroupResId;
    }

    public void setBackgroupResId(int backgroupResId) {
        this.backgroupResId = backgroupResId;
    }

    public List<KeyValueBean> getBtns() {
        return btns;
    }

    public void setBtns(List<KeyValueBean> btns) {
        this.btns = btns;
    }
}
