/*
 * Wraps android.util.Log with a fixed tag unless one is given and prints any object through
 * String.valueOf, so null logs as "null".
 */
package com.alvolio.waiterhd.util;

import android.util.Log;

/**
 * 日志
 */
public class L {
    private static final String TAG = "waiterhd";

    public static void d(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(Object msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
