/*
 * Fetches a user's profile after third-party authorization through the Umeng social service and
 * maps it to a LoginForm. Field names differ per platform, so the switch picks the key, name and
 * avatar entries for WeChat, Sina or QQ and tags the form with a platform string. The result goes
 * to the caller's callback, which gets null when the status is not 200 or the map is null.
 */
package com.symezo.gml.lib;

import android.content.Context;
import android.support.annotation.NonNull;

import com.symezo.gml.bean.entity.LoginForm;
import com.symezo.gml.util.AppLogger;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.Map;

public class UmengLoginHelper {


    /**
     * 第三方平台授权成功后, 获取账号信息.
     */
    public static void getPlatformInfo(Context context, final SHARE_MEDIA platform, @NonNull final OnGetPlatformInfoCallBack callback) {
        // The service is looked up on every call; the listener below captures the platform and
        // callback.
        UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.login");
        mController.getPlatformInfo(context, platform, new SocializeListeners.UMDataListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete(int status, Map<String, Object> info) {
                // Only status 200 with a non-null map counts as success; any other case reports
                // null.
                if (status == 200 && info != null) {
                    AppLogger.i("platform info: " + info.toString());

                    String platformKey = null;    //平台关键key
                    String name = null;
                    String platformId = null;
                    String head = null;

                    // For example, a WEIXIN result yields type wechat, the unionid as key,
                    // nickname as name and headimgurl as avatar.
                    switch (platform) {
                        case WEIXIN:
                            platformId = "wechat";

                            platformKey = (info.get("unionid")).toString();
                            name = (info.get("nickname")).toString();
                            head = (info.get("headimgurl")).toString();
                            break;

                        case SINA:
                            platformId = "sina";

                            platformKey = (info.get("uid")).toString();
                            name = (info.get("screen_name")).toString();
                            head = (info.get("profile_image_url")).toString();
                            break;

                        case QQ:
                            platformId = "qq";

                            // Only QQ checks for a missing uid; when it is absent, the key stays
                            // null and the caller can fill it in.
                            platformKey = info.containsKey("uid") ? info.get("uid").toString() : null;
                            name = (info.get("screen_name")).toString();
                            head = (info.get("profile_image_url")).toString();
                            break;
                        default:
                            break;
                    }

                    // The form is built for the default branch too, so a platform outside the
                    // three cases produces a form whose fields are all null.
                    LoginForm loginForm = new LoginForm();
                    loginForm.setpId(platformKey);
                    loginForm.setHead(head);
                    loginForm.setpType(platformId);
                    loginForm.setName(name);

                    callback.callBack(loginForm);

                } else {
                    callback.callBack(null);
                }
            }
        });
    }

    /**
     * 获取第三方平台账号信息回调
     */
    public interface OnGetPlatformInfoCallBack {
        /**
         * Called once per completion, with null on failure, so implementations must handle both.
         */
        public void callBack(LoginForm entity);
    }


}
