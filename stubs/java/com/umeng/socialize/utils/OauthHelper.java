// Stand-in for the Umeng social SDK's OauthHelper (com.umeng.socialize.utils): which platforms hold an
// authorisation in this process (stand-in tokens never expire).
package com.umeng.socialize.utils;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumSet;
import java.util.Set;

public class OauthHelper {
    private static final Set<SHARE_MEDIA> sAuthorized = EnumSet.noneOf(SHARE_MEDIA.class);

    public static synchronized boolean isAuthenticatedAndTokenNotExpired(Context context, SHARE_MEDIA platform) {
        return sAuthorized.contains(platform);
    }

    public static synchronized void setAuthenticated(SHARE_MEDIA platform, boolean authenticated) {
        if (authenticated) {
            sAuthorized.add(platform);
        } else {
            sAuthorized.remove(platform);
        }
    }
}
