// Stand-in for the Baidu Mobile Statistics SDK (com.baidu.mobstat), an outside analytics service no registry serves: only the members this app calls.
package com.baidu.mobstat;

import android.content.Context;

/**
 * No statistics are collected or sent: the set-up calls do nothing.
 */
public class StatService {

    public static void setDebugOn(boolean debugOn) {
    }

    public static void setAppKey(String appKey) {
    }

    public static void setStartType(boolean sendLaunchRequest) {
    }

    public static void autoTrace(Context context) {
    }
}
