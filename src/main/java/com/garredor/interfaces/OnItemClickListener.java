package com.garredor.interfaces;

/**
 * The position is the index of the tapped item.
 */
public interface OnItemClickListener {
    /**
     * Item点击事件
     * @param position: 子项点击的位置
     */
    void onItemClick(int position);
}
