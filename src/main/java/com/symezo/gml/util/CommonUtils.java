/*
 * Static helpers for hashing, reading the app version, cross-fading a content view with a progress
 * view, and two gates for login and phone that open the needed screen. The gates read the stored
 * session through App and route with Router when they fail.
 */
package com.symezo.gml.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;

import com.symezo.gml.App;
import com.symezo.gml.bean.entity.User;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CommonUtils {

    /**
     * MD5 of the UTF-8 bytes, as 32 lower-case hex digits.
     */
    public static String md5(String text) {
        try {
            // MD5 and UTF-8 are required on every Java platform, so the catch below only wraps a
            // case that can't occur; it rethrows unchecked so callers need no try.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff turns the byte into 0 to 255 and %02x pads it, so 10 becomes "0a" and
                // -1 becomes "ff"; 16 bytes × 2 gives 32 digits.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The manifest's versionName, or "" when the package can't be read.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * True when a user is stored; otherwise opens the login screen and returns false.
     */
    public static boolean checkIsLogin(Context context) {
        // Login is judged by the user id in SharedUtil alone, not by getUserInfo.
        if (TextUtils.isEmpty(App.get().getSharedUtil().getUserId())) {
            Router.openLogin(context);
            return false;
        }
        return true;
    }

    /**
     * True when the stored user has a phone number; otherwise opens the screen that sets one and
     * returns false.
     */
    public static boolean checkIsSetPhone(Context context) {
        User user = App.get().getUserInfo();
        // A missing stored user counts the same as a user with no phone.
        if (user == null || TextUtils.isEmpty(user.getPhone())) {
            Router.openSetPhone(context);
            return false;
        }
        return true;
    }

    /**
     * Fades the progress view in and the content out, or back.
     */
    public static void showProgress(Context context, boolean show, View content, View progress) {
        // Uses the platform's short animation time so that both fades run in step.
        int duration = context.getResources().getInteger(android.R.integer.config_shortAnimTime);
        // content gets the opposite of show, so once the fades end only one of the two views is
        // visible.
        fade(content, !show, duration);
        fade(progress, show, duration);
    }

    private static void fade(final View view, final boolean visible, int duration) {
        // Made visible first so that a view that was GONE can fade in; changing alpha alone would
        // not show it.
        view.setVisibility(View.VISIBLE);
        view.animate().setDuration(duration).alpha(visible ? 1 : 0)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // A faded-out view ends as GONE, so it no longer takes up space or
                        // receives touches.
                        view.setVisibility(visible ? View.VISIBLE : View.GONE);
                    }
                });
    }
}
