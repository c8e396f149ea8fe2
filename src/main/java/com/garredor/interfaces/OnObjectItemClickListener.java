/*
 * Item click callback that receives an untyped Object rather than a position.
 */
package com.garredor.interfaces;

/**
 * item的点击监听接口
 */
public interface OnObjectItemClickListener {
    void onItemClick(Object object);
}
