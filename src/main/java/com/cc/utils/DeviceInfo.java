/*
 * Reads the screen width from the display metrics of the given context's resources.
 */
package com.cc.utils;

import android.content.Context;

public class DeviceInfo {

    /**
     * Screen width in pixels.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
