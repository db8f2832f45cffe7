/*
 * Wraps android.util.Log so that every call is gated on BuildConfig.DEBUG; the one-argument form
 * uses the shared GML tag.
 */
package com.symezo.gml.util;

import android.util.Log;

import com.symezo.gml.BuildConfig;

/**
 * Logs in debug builds only. A null message is logged as "null".
 */
public class AppLogger {
    private static final String TAG = "GML";

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (BuildConfig.DEBUG) {
            // String.valueOf matters because Log throws on a null message.
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void d(String tag, String msg) {
        if (BuildConfig.DEBUG) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void printStackTrace(Exception e) {
        if (BuildConfig.DEBUG) {
            // getStackTraceString prints the whole trace, causes included, and it is logged at
            // error level under the GML tag.
            Log.e(TAG, Log.getStackTraceString(e));
        }
    }
}
