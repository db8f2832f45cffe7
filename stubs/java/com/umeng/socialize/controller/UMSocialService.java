// Stand-in for the Umeng social SDK's UMSocialService (com.umeng.socialize.controller), the share and
// third-party sign-in service: authorisation always succeeds with a fixed uid per platform, account
// info is made from that uid, and the share panel lists the registered platforms.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.utils.OauthHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class UMSocialService {
    private static final int STATUS_OK = 200;
    private static final int STATUS_NOT_AUTHORIZED = 401;

    private final SocializeConfig mConfig = new SocializeConfig();

    UMSocialService() {
    }

    public SocializeConfig getConfig() {
        return mConfig;
    }

    private static String uid(SHARE_MEDIA platform) {
        return platform.name().toLowerCase(Locale.US) + "-uid";
    }

    public void doOauthVerify(Context context, SHARE_MEDIA platform, SocializeListeners.UMAuthListener listener) {
        // Both callbacks run on the calling thread before this returns, and onError and onCancel
        // never run; the SDK opens the platform's sign-in and answers later.
        listener.onStart(platform);
        OauthHelper.setAuthenticated(platform, true);
        Bundle value = new Bundle();
        value.putString("uid", uid(platform));
        listener.onComplete(value, platform);
    }

    /** The account of an authorised platform, under the keys that platform uses. */
    public void getPlatformInfo(Context context, SHARE_MEDIA platform, SocializeListeners.UMDataListener listener) {
        listener.onStart();
        if (!OauthHelper.isAuthenticatedAndTokenNotExpired(context, platform)) {
            listener.onComplete(STATUS_NOT_AUTHORIZED, null);
            return;
        }
        Map<String, Object> info = new HashMap<>();
        String name = platform.getLabel() + "用户";
        if (platform == SHARE_MEDIA.WEIXIN) {
            info.put("unionid", uid(platform));
            info.put("nickname", name);
            info.put("headimgurl", "");
        } else {
            info.put("uid", uid(platform));
            info.put("screen_name", name);
            info.put("profile_image_url", "");
        }
        listener.onComplete(STATUS_OK, info);
    }

    public void deleteOauth(Context context, SHARE_MEDIA platform) {
        OauthHelper.setAuthenticated(platform, false);
    }

    /** A panel with the text as its title and one row per registered platform; a tap closes it. */
    public void openShare(Activity activity, String content) {
        List<SHARE_MEDIA> platforms = UMSsoHandler.getRegisteredPlatforms();
        String[] labels = new String[platforms.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = platforms.get(i).getLabel();
        }
        // The rows have no click listener, so choosing a platform shares nothing, unlike the SDK's
        // share panel.
        new AlertDialog.Builder(activity)
                .setTitle(content == null ? "分享" : content)
                .setItems(labels, null)
                .setNegativeButton("取消", null)
                .show();
    }
}
