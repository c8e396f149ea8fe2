/*
 * Callback that passes a Class<?> chosen by an item click.
 */
package com.garredor.interfaces;

public interface OnMyItemClickListener {
    /**
     * Item点击事件
     */
    void onMyItemGoActivityClick(Class<?> cls);
}
