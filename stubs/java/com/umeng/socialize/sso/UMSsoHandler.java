// Stand-in for the Umeng social SDK's UMSsoHandler (com.umeng.socialize.sso): a platform handler;
// adding it to the SDK puts its platform on the share panel.
package com.umeng.socialize.sso;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

public abstract class UMSsoHandler {
    private static final Set<SHARE_MEDIA> sRegistered = EnumSet.noneOf(SHARE_MEDIA.class);

    protected SHARE_MEDIA mPlatform;

    protected UMSsoHandler(SHARE_MEDIA platform) {
        mPlatform = platform;
    }

    public void addToSocialSDK() {
        synchronized (sRegistered) {
            sRegistered.add(mPlatform);
        }
    }

    public static List<SHARE_MEDIA> getRegisteredPlatforms() {
        synchronized (sRegistered) {
            return new ArrayList<>(sRegistered);
        }
    }
}
