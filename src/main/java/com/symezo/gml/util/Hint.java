package com.symezo.gml.util;

import android.content.Context;
import android.widget.Toast;

public class Hint {
    protected static final String TAG = "Hint";
    /**
     * One shared Toast means a new message replaces the one on screen instead of queuing behind
     * it.
     */
    private static Toast mToast = null;
    /**
     * 功能描述 ：Toast 显示
     *
     * @param ctx
     * @param msg
     */
    public static void showTipsShort(Context ctx, String msg) {
        showToast(ctx, msg, Toast.LENGTH_SHORT);
        AppLogger.i(TAG, msg);
    }
    /**
     * msg is a string resource id. Unlike the String version, it is not logged.
     */
    public static void showTipsShort(Context ctx, int msg) {
        showToast(ctx, msg, Toast.LENGTH_SHORT);
    }
    private static void showToast(Context ctx, int msg, int duration){
        if (mToast == null){
            // The application context is kept for the whole process, so no activity stays
            // referenced. Later calls reuse the toast and ignore their duration.
            mToast = Toast.makeText(ctx.getApplicationContext(), msg, duration);
        }else{
            mToast.setText(msg);
        }
        mToast.show();
    }
    private static void showToast(Context ctx, String msg, int duration){
        if (mToast == null){
            mToast = Toast.makeText(ctx.getApplicationContext(), msg, duration);
        }else{
            mToast.setText(msg);
        }
        mToast.show();
    }
}
