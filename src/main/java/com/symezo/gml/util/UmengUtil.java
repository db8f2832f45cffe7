/*
 * Wraps the Umeng social and update SDKs. Login runs doOauthVerify first and then getPlatformInfo;
 * both fetch the same service by DESCRIPTOR_LOGIN, so the second reads the authorisation the first
 * obtained. Sharing uses its own service under DESCRIPTOR_SHARE, which keeps share setup apart
 * from login authorisations. Update checks go through UmengUpdateAgent, either silently or with a
 * hint when nothing is new.
 */
package com.symezo.gml.util;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.symezo.gml.lib.UmengUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;

import java.util.Map;

/**
 * 友盟: 第三方授权登录, 分享, 检查更新
 */
public class UmengUtil {

    // Same descriptor as lib/UmengLoginHelper and the login test screen.
    private static final String DESCRIPTOR_LOGIN = "com.umeng.login";
    /**
     * Keeps the share panel's service apart from the login one.
     */
    private static final String DESCRIPTOR_SHARE = "com.umeng.share";

    /**
     * 授权回调: value holds "uid" on success; value is null on error or cancel.
     */
    public interface OnDoOauthVerifyCallback {
        void callback(Bundle value, SHARE_MEDIA platform);
    }

    /**
     * 平台信息回调: code 200 with the platform's fields, otherwise the platform's code.
     */
    public interface OnGetPlatformInfoCallback {
        void callback(int code, Map<String, Object> info);
    }

    /**
     * 第三方授权. The callback runs exactly once.
     *
     * @param isReauth true drops the authorisation already held, so the user authorises again
     */
    public static void doOauthVerify(Context context, SHARE_MEDIA platform, boolean isReauth,
                                     final OnDoOauthVerifyCallback callback) {
        // Each platform branch below registers its handler on this same controller before the
        // verify call.
        UMSocialService controller = UMServiceFactory.getUMSocialService(DESCRIPTOR_LOGIN);
        // QQ's handler is registered by MainActivity.
        switch (platform) {
            case SINA:
                // Only Sina and WeChat get a handler here; other platforms rely on whatever is
                // already registered.
                controller.getConfig().setSsoHandler(new SinaSsoHandler());
                break;
            case WEIXIN:
                UMWXHandler wxHandler = new UMWXHandler(context, "YOUR_WEIXIN_APP_ID",
                        "YOUR_WEIXIN_APP_SECRET");
                // Without the WeChat client the flow stops here: the callback gets null at once
                // and no authorisation is tried, which keeps the one-callback rule.
                if (!wxHandler.isClientInstalled()) {
                    Hint.showTipsShort(context, "你还没有安装微信");
                    callback.callback(null, platform);
                    return;
                }
                wxHandler.addToSocialSDK();
                break;
        }
        if (isReauth) {
            // Deleting first makes the SDK ask the user again instead of reusing the stored
            // authorisation.
            controller.deleteOauth(context, platform);
        }
        // Error and cancel both map to a null Bundle, so a caller can tell success only by a
        // non-null value.
        controller.doOauthVerify(context, platform, new SocializeListeners.UMAuthListener() {
            @Override
            public void onError(SocializeException e, SHARE_MEDIA platform) {
                callback.callback(null, platform);
            }

            @Override
            public void onComplete(Bundle value, SHARE_MEDIA platform) {
                callback.callback(value, platform);
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                callback.callback(null, platform);
            }

            @Override
            public void onStart(SHARE_MEDIA platform) {
            }
        });
    }

    /**
     * 授权后获取平台账号信息, passed through as the platform answers.
     */
    public static void getPlatformInfo(Context context, SHARE_MEDIA platform,
                                       final OnGetPlatformInfoCallback callback) {
        UMServiceFactory.getUMSocialService(DESCRIPTOR_LOGIN).getPlatformInfo(context, platform,
                new SocializeListeners.UMDataListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onComplete(int status, Map<String, Object> info) {
                        // Status and map pass through unchanged; a caller checks for 200 before
                        // reading any fields.
                        callback.callback(status, info);
                    }
                });
    }

    /**
     * 打开分享面板
     */
    public static void openShare(Activity activity, String text) {
        // The share SDK is prepared before the panel opens on the share service.
        UmengUtils.prepareShareSdk(activity);
        UMServiceFactory.getUMSocialService(DESCRIPTOR_SHARE).openShare(activity, text);
    }

    /**
     * 清除所有平台的授权
     */
    public static void deleteOauth(Context context) {
        UMSocialService controller = UMServiceFactory.getUMSocialService(DESCRIPTOR_LOGIN);
        // Every SHARE_MEDIA value is cleared, whether or not it was ever authorised.
        for (SHARE_MEDIA platform : SHARE_MEDIA.values()) {
            controller.deleteOauth(context, platform);
        }
    }

    /**
     * 静默检查更新
     */
    public static void checkUpdateAuto(Context context) {
        // A null listener means no result is shown, whatever the check finds.
        UmengUpdateAgent.update(context, null);
    }

    /**
     * 手动检查更新, 无更新时提示
     */
    public static void checkUpdateManual(final Context context) {
        UmengUpdateAgent.update(context, new UmengUpdateListener() {
            @Override
            public void onUpdateReturned(int updateStatus) {
                // Only the no-update result shows a hint; other statuses show nothing here.
                if (updateStatus == STATUS_NO_UPDATE) {
                    Hint.showTipsShort(context, "已是最新版本");
                }
            }
        });
    }
}
