// Stand-in for the Umeng social SDK's UMWXHandler (com.umeng.socialize.weixin.controller): WeChat,
// or WeChat Moments after setToCircle(true).
package com.umeng.socialize.weixin.controller;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.sso.UMSsoHandler;

public class UMWXHandler extends UMSsoHandler {
    public UMWXHandler(Context context, String appId, String appSecret) {
        // appId and appSecret are ignored here; the SDK registers them with WeChat.
        super(SHARE_MEDIA.WEIXIN);
    }

    public void setToCircle(boolean toCircle) {
        mPlatform = toCircle ? SHARE_MEDIA.WEIXIN_CIRCLE : SHARE_MEDIA.WEIXIN;
    }

    /** The sign-in stand-in plays the WeChat client's part, so it is always there. */
    public boolean isClientInstalled() {
        return true;
    }
}
