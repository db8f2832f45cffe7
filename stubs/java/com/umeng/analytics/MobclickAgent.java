// Stand-in for Umeng analytics' MobclickAgent (com.umeng.analytics): nothing is counted or sent, and
// the online configuration is empty: no server, start, setting or data file fills it.
package com.umeng.analytics;

import android.content.Context;

import com.umeng.analytics.onlineconfig.UmengOnlineConfigureListener;

import java.util.HashMap;
import java.util.Map;

public class MobclickAgent {
    private static final Map<String, String> sConfigParams = new HashMap<>();

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void setDebugMode(boolean debug) {
    }

    /**
     * Ignored, so no crash handler is installed; in Umeng this switch decides whether the SDK
     * collects crash reports.
     */
    public static void setCatchUncaughtExceptions(boolean catchExceptions) {
    }

    /** There is no server to fetch from, so the configuration stays as it is. */
    public static void updateOnlineConfig(Context context) {
    }

    /** Never called back: no online data ever arrives. */
    public static void setOnlineConfigureListener(UmengOnlineConfigureListener listener) {
    }

    /** The online value of key, "" when unset. */
    public static synchronized String getConfigParams(Context context, String key) {
        String value = sConfigParams.get(key);
        return value == null ? "" : value;
    }

    /** Only a test's own call fills it; a null value removes the key. */
    public static synchronized void setConfigParams(String key, String value) {
        if (value == null) {
            sConfigParams.remove(key);
        } else {
            sConfigParams.put(key, value);
        }
    }
}
