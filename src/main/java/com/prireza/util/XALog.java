/*
 * Writes info-level messages to the Android log under tag XALog.
 */
package com.prireza.util;

import android.util.Log;

/**
 * 日志
 */
public class XALog {

    private static final String TAG = "XALog";

    public static void I(String msg) {
        Log.i(TAG, msg);
    }
}
