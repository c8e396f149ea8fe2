/*
 * Selectable tag built from an id and a name. Selection is its only mutable state and starts
 * false.
 */
package com.garredor.bean.entity;

import java.io.Serializable;

/**
 * 流式布局中的标签；相等只比较 id
 */
public class FlowTag implements Serializable {

    private int id;
    private String name;
    private boolean selected;

    public FlowTag(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof FlowTag)) return false;

        FlowTag that = (FlowTag) o;

        return id == that.id;
    }

    @Override
    public int hashCode() {
        // The hash is the id itself, matching equals, so set and map lookups ignore name and
        // selected. For example, FlowTag(3, "A") selected and FlowTag(3, "B") unselected find each
        // other.
        return id;
    }
}
