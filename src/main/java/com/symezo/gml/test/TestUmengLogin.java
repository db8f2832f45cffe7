/*
 * Runs a third-party login test screen. Each of three buttons picks WeChat, Sina or QQ, authorizes
 * through the Umeng controller unless an unexpired token already exists, and then fetches the
 * profile through UmengLoginHelper. A uid from authorization is kept in mUid and copied into a
 * profile form that has no key. Errors, cancels and profile failures hide the progress view
 * through showProgress and show a short hint, and onResume also hides it.
 */
package com.symezo.gml.test;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.symezo.gml.App;
import com.symezo.gml.R;
import com.symezo.gml.activity.BaseActivity;
import com.symezo.gml.bean.entity.LoginForm;
import com.symezo.gml.lib.UmengLoginHelper;
import com.symezo.gml.util.AppLogger;
import com.symezo.gml.util.CommonUtils;
import com.symezo.gml.util.Hint;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.utils.OauthHelper;
import com.umeng.socialize.weixin.controller.UMWXHandler;


/**
 * 第三方授权登录测试
 */
public class TestUmengLogin extends BaseActivity {

    /**
     * Looked up in onCreate, so doOauthVerify must not run before it.
     */
    private UMSocialService mController;
    /**
     * onStart of authorization sets this to whether the platform is WeChat, and onResume clears
     * it.
     */
    private boolean mIsOauthWeixin = false;

    @InjectView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @InjectView(R.id.layout_content)
    ScrollView mLayoutContent;
    /**
     * uid from the last successful authorization; null until one succeeds, then reused when a
     * profile has no key.
     */
    private String mUid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_umeng_login);
        ButterKnife.inject(this);

        // Uses the same descriptor string as UmengLoginHelper.
        mController = UMServiceFactory.getUMSocialService("com.umeng.login");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mIsOauthWeixin) {
            mIsOauthWeixin = false;
        }

        // Runs on every resume, including the first one after onCreate, so the content view is
        // restored whenever the screen comes back.
        showProgress(false);
    }

    /**
     * 第三方授权后再获取个人信息
     */
    @OnClick({R.id.btn_weibo_login, R.id.btn_qq_login, R.id.btn_wechat_login})
    protected void doOauthVerify(View v) {
        final SHARE_MEDIA platform;
        // Any id other than the three buttons falls to the default branch and is treated as QQ.
        switch (v.getId()) {
            case R.id.btn_weibo_login:
                // Sina sets a new SSO handler on each press and WeChat adds a new handler on each
                // press; QQ adds nothing here.
                mController.getConfig().setSsoHandler(new SinaSsoHandler());
                platform = SHARE_MEDIA.SINA;
                break;

            case R.id.btn_wechat_login:
                platform = SHARE_MEDIA.WEIXIN;

                // 检测是否安装微信客户端
                UMWXHandler wxHandler = new UMWXHandler(mContext, "YOUR_WEIXIN_APP_ID",
                        "YOUR_WEIXIN_APP_SECRET");
                // Returning here skips authorization entirely, so without the client no handler is
                // added.
                if (!wxHandler.isClientInstalled()) {
                    Hint.showTipsShort(mContext, "你还没有安装微信");
                    return;
                }
                wxHandler.addToSocialSDK();
                break;

            case R.id.btn_qq_login:
            default:
                platform = SHARE_MEDIA.QQ;
                break;
        }

        // With an unexpired token, authorization is skipped, so mUid keeps whatever an earlier
        // authorization set, possibly null.
        if (OauthHelper.isAuthenticatedAndTokenNotExpired(mContext, platform)) {
            getPlatformInfo(platform);
        } else {
            // Of these callbacks, only onComplete with a uid goes on to the profile fetch; errors,
            // cancels and a result without a uid end with the progress hidden.
            mController.doOauthVerify(mContext, platform, new SocializeListeners.UMAuthListener() {
                @Override
                public void onError(SocializeException e, SHARE_MEDIA platform) {
                    showProgress(false);
                }

                @Override
                public void onComplete(Bundle value, SHARE_MEDIA platform) {
                    // Success needs a non-empty uid in the bundle; a bundle without one counts as
                    // failure.
                    if (value != null && !TextUtils.isEmpty(value.getString("uid"))) {
                        mUid = value.getString("uid");
                        for (String key : value.keySet()) {
                            if (value.get(key) != null) {
                                // 只记录键名, 不记录令牌等值
                                AppLogger.i(key);
                            }
                        }

                        // The hint is skipped when mContext is null, but the profile fetch still
                        // runs.
                        if (mContext != null) Hint.showTipsShort(mContext, "授权成功");
                        getPlatformInfo(platform);
                    } else {
                        if (mContext != null) {
                            showProgress(false);
                            Hint.showTipsShort(mContext, "授权失败");
                        }
                    }
                }

                @Override
                public void onCancel(SHARE_MEDIA platform) {
                    Hint.showTipsShort(mContext, "授权取消");
                    showProgress(false);
                }

                @Override
                public void onStart(SHARE_MEDIA platform) {
                    if (platform == SHARE_MEDIA.WEIXIN) {
                        mIsOauthWeixin = true;
                    } else {
                        mIsOauthWeixin = false;
                    }
                }
            });
        }
    }

    /**
     * A form that comes back without a key gets mUid from the last authorization. A null form
     * hides the progress and shows a hint.
     */
    private void getPlatformInfo(SHARE_MEDIA platform) {
        UmengLoginHelper.getPlatformInfo(mContext, platform, new UmengLoginHelper.OnGetPlatformInfoCallBack() {
            @Override
            public void callBack(LoginForm loginForm) {
                if (loginForm != null) {
                    // For example, a QQ profile without uid comes back with a null key, and the
                    // key is set to mUid from the authorization bundle.
                    if (loginForm.getpId() == null) {
                        loginForm.setpId(mUid);
                    }
                } else {
                    Hint.showTipsShort(mContext, "获取授权信息失败");
                    showProgress(false);
                }
            }
        });
    }

    /**
     * 控制登录框显示
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    public void showProgress(boolean isShow) {
        // Delegates to CommonUtils with the application context, passing both the content view and
        // the progress bar.
        CommonUtils.showProgress(App.get(), isShow, mLayoutContent, mProgressBar);
    }
}
