/*
 * Input validators that each return true, or show one short hint and return false at the first
 * rule that fails.
 */
package com.symezo.gml.util;

import android.content.Context;
import android.text.TextUtils;

/**
 * Checks of what the user typed. Each check shows its own hint when it fails.
 */
public class CheckUtil {
    private final Context mContext;

    private CheckUtil(Context context) {
        mContext = context;
    }

    /**
     * Keeps the application context only, so no Activity is held.
     */
    public static CheckUtil getInstance(Context context) {
        // Builds a new instance on every call; nothing is cached.
        return new CheckUtil(context.getApplicationContext());
    }

    /**
     * An 11-digit mobile number starting with 1.
     */
    public boolean checkPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return fail("请输入手机号");
        }
        // matches needs the whole string to fit, so only exactly 11 digits pass; a 10- or 12-digit
        // number, a space or "+86" fails.
        if (!phone.matches("1\\d{10}")) {
            return fail("请输入正确的手机号");
        }
        return true;
    }

    public boolean checkPassword(String password) {
        if (TextUtils.isEmpty(password)) {
            return fail("请输入密码");
        }
        // The length counts chars, 6 to 16 inclusive: "12345" fails and "123456" passes.
        if (password.length() < 6 || password.length() > 16) {
            return fail("密码为6-16位之间");
        }
        return true;
    }

    /**
     * fromServer is the code the SMS request returned, null while none was requested.
     */
    public boolean checkCode(String code, String fromServer) {
        if (TextUtils.isEmpty(code)) {
            return fail("请输入验证码");
        }
        // Checked after the empty check, so an empty field is reported first even when no code was
        // requested.
        if (fromServer == null) {
            return fail("请先获取验证码");
        }
        // An exact, case-sensitive comparison with the code the client already holds.
        if (!code.equals(fromServer)) {
            return fail("验证码不正确");
        }
        return true;
    }

    private boolean fail(String hint) {
        Hint.showTipsShort(mContext, hint);
        return false;
    }
}
