// Stand-in for the Umeng common SDK (com.umeng.commonsdk), an outside analytics service no registry serves: only the members this app calls.
package com.umeng.commonsdk;

import android.content.Context;

/**
 * No analytics are collected or sent: the set-up calls do nothing.
 */
public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    public static void setLogEnabled(boolean enabled) {
    }
}
