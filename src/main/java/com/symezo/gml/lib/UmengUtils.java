/*
 * Registers four share handlers with the Umeng social SDK for an activity: two WeChat handlers,
 * the second switched to the circle target, plus QZone and QQ handlers that share one app id and
 * key.
 */
package com.symezo.gml.lib;

import android.app.Activity;

import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;

public class UmengUtils {

    /**
     * 注册分享平台
     */
    public static void prepareShareSdk(Activity activity) {

        // 微信
        UMWXHandler wxHandler = new UMWXHandler(activity, "YOUR_WEIXIN_APP_ID",
                "YOUR_WEIXIN_APP_SECRET");
        wxHandler.addToSocialSDK();

        // 微信朋友圈
        UMWXHandler wxCircleHandler = new UMWXHandler(activity, "YOUR_WEIXIN_APP_ID",
                "YOUR_WEIXIN_APP_SECRET");

        // This flag is the only difference between the two WeChat handlers, which use the same id
        // and secret.
        wxCircleHandler.setToCircle(true);
        wxCircleHandler.addToSocialSDK();

        // QQ空间
        QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(activity,
                "YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        qZoneSsoHandler.addToSocialSDK();

        // QQ
        UMQQSsoHandler umqqSsoHandler = new UMQQSsoHandler(activity,
                "YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        umqqSsoHandler.addToSocialSDK();
    }
}
