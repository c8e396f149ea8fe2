package com.garredor.interfaces;

/**
 * The position is the index of the item whose delete was tapped.
 */
public interface SwipeDeleteItemClickListener {
    /**
     * Item删除点击事件
     * @param position: 子项点击的位置
     */
    void onItemDeleteClick(int position);
}
