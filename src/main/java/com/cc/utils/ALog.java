/*
 * Writes error and debug messages under one tag, but only while the public LOG switch is on; the
 * switch is off by default.
 */
package com.cc.utils;

import android.util.Log;

/**
 * App log; writes only while LOG is true.
 */
public class ALog {
    private static final String TAG = "ALog";

    public static boolean LOG = false;

    public static void e(String msg) {
        if (LOG) {
            Log.e(TAG, String.valueOf(msg));
        }
    }

    public static void d(String msg) {
        if (LOG) {
            Log.d(TAG, String.valueOf(msg));
        }
    }
}
