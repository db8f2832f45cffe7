/*
 * Carries one flag saying whether the user is logged in, set at construction and changeable
 * afterwards.
 */
package com.symezo.gml.event;

public class LoginStatusEvent {
    private boolean mIsLogin;

    public LoginStatusEvent(boolean isLogin) {
        mIsLogin = isLogin;
    }

    public boolean ismIsLogin() {
        return mIsLogin;
    }

    public void setmIsLogin(boolean mIsLogin) {
        this.mIsLogin = mIsLogin;
    }
}
