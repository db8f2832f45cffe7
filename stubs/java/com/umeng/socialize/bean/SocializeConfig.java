// Stand-in for the Umeng social SDK's SocializeConfig (com.umeng.socialize.bean).
package com.umeng.socialize.bean;

import com.umeng.socialize.sso.UMSsoHandler;

public class SocializeConfig {
    /** Registers the handler's platform, as UMSsoHandler.addToSocialSDK does. */
    public void setSsoHandler(UMSsoHandler handler) {
        handler.addToSocialSDK();
    }
}
