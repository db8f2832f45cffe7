/*
 * Login screen that signs the user in either with phone and password or through a Weixin, QQ or
 * Sina account, and every path sends the same userlogin request, whose reply arrives in callback
 * as RequestAdapter.USER_LOGIN. On start it tries an automatic login with the phone and password
 * hash saved in SharedUtil. A button press hashes the typed password first, so both paths send and
 * later store the same md5 form. A successful reply saves the user's id, type, phone and hash,
 * refreshes user info, posts LoginStatusEvent and closes the screen. The isRelog extra decides
 * whether MainActivity opens afterwards and whether the back key quits the app.
 */
package com.symezo.gml.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.f2prateek.dart.Dart;
import com.f2prateek.dart.InjectExtra;
import com.symezo.gml.R;
import com.symezo.gml.activity.BaseActivity;
import com.symezo.gml.activity.MainActivity;
import com.symezo.gml.bean.ComResult;
import com.symezo.gml.bean.entity.UMLoginCom;
import com.symezo.gml.bean.entity.User;
import com.symezo.gml.event.LoginStatusEvent;
import com.symezo.gml.event.UserInfoStatusEvent;
import com.symezo.gml.util.AppLogger;
import com.symezo.gml.util.CheckUtil;
import com.symezo.gml.util.CommonUtils;
import com.symezo.gml.util.ExitUtil;
import com.symezo.gml.util.Hint;
import com.symezo.gml.util.SharedUtil;
import com.symezo.gml.util.UmengUtil;
import com.symezo.gml.volley.RequestAdapter;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.greenrobot.event.EventBus;

import java.util.Map;

public class UserLoginActivity extends BaseActivity {

    @InjectView(R.id.et_phone)
    EditText mEtPhone;
    @InjectView(R.id.et_password)
    EditText mEtPassword;
    @InjectView(R.id.tv_register)
    TextView mTvRegister;
    @InjectView(R.id.tv_forget)
    TextView mTvForget;
    @InjectView(R.id.btn_login)
    Button mBtnLogin;
    @InjectView(R.id.iv_login_weixin)
    ImageView mIvLoginWeixin;
    @InjectView(R.id.iv_login_qq)
    ImageView mIvLoginQQ;
    @InjectView(R.id.iv_login_weibo)
    ImageView mIvLoginWeibo;


    /**
     * These hold the values of the last login request, and callback persists them on success.
     * mParamPassword is always the md5 hash, never the typed text.
     */
    private String mParamPhone;
    private String mParamPassword;

    private User mUser;


    /**
     * Filled by Dart.inject from the "is_relog" extra. When true, a successful login opens
     * MainActivity and a double back press exits the process.
     */
    @InjectExtra(EXTRA_IS_RELOG)
    boolean isRelog;

    public static final String EXTRA_IS_RELOG = "is_relog";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_login);
        // Both injections must run before the stored phone is written into mEtPhone below, and
        // before any handler reads isRelog.
        ButterKnife.inject(this);
        Dart.inject(this);

        setTitle("登陆");

        clearLeftView();

        // The spinner is switched on before the stored-credential check. Each branch that sends no
        // request turns it off again, and otherwise callback handles it.
        showLoading(true);

        //开始登陆
        mParamPhone = SharedUtil.getInstance(mContext).getPhone();
        mParamPassword = SharedUtil.getInstance(mContext).getPassword();
        // An automatic login is sent only when both a stored phone and a stored password are
        // non-empty. A phone without a password just fills the field.
        if (!mParamPhone.equals("")) {
            mEtPhone.setText(mParamPhone);
            if (!mParamPassword.equals("")) {
                // the stored value is already the md5 the server takes
                getRequestAdapter().userlogin(String.valueOf(TYPE_NORMAL), "", mParamPhone, mParamPassword);
            } else {
                showLoading(false);
            }
        } else {
            showLoading(false);
        }

    }


    /**
     * Handles only USER_LOGIN replies. A ret of 0 means success; any other value hides the spinner
     * and shows the server's message.
     */
    @Override
    public void callback(Message msg) {
        super.callback(msg);
        switch (msg.what) {
            case RequestAdapter.USER_LOGIN:
                ComResult result = (ComResult) msg.obj;
                if (result != null) {
                    if (result.getRet() == 0) {
                        // The phone and hash saved here are the ones the next onCreate reads for
                        // the automatic login.
                        SharedUtil.getInstance(mContext).setUserId(result.getData().getID());
                        SharedUtil.getInstance(mContext).setUserType(result.getData().getType());
                        SharedUtil.getInstance(mContext).setPhone(mParamPhone);
                        SharedUtil.getInstance(mContext).setPassword(mParamPassword);

                        Hint.showTipsShort(mContext, "登陆成功");
                        // The spinner is not hidden on success. The screen finishes only after
                        // updateUserInfo calls back, following the login event and the optional
                        // MainActivity start.
                        updateUserInfo(new UserInfoStatusEvent.DataCallback() {
                            @Override
                            public void callback(Message msg) {
                                EventBus.getDefault().post(new LoginStatusEvent(true));
                                if (isRelog) {
                                    mIntent = new Intent(mContext, MainActivity.class);
                                    startActivity(mIntent);
                                }
                                finish();

                            }
                        });
                    } else {
                        showLoading(false);
                        Hint.showTipsShort(mContext, result.getMsg());
                    }

                }
                break;
        }
    }

    /**
     * 注册
     */
    @OnClick(R.id.tv_register)
    void onRegister() {
        mIntent = new Intent(mContext, UserRegisterActivity.class);
        startActivity(mIntent);
    }

    /**
     * 忘记密码
     */
    @OnClick(R.id.tv_forget)
    void onForget() {
        mIntent = new Intent(mContext, UserForgetActivity.class);
        startActivity(mIntent);
    }

    /**
     * 登陆
     */
    @OnClick(R.id.btn_login)
    void onLogin() {
        // The password is hashed only after CheckUtil accepts both inputs. If either check fails,
        // no request is sent and the spinner stays off.
        mParamPhone = mEtPhone.getText().toString();
        String password = mEtPassword.getText().toString();

        if (CheckUtil.getInstance(mContext).checkPhone(mParamPhone)
            && CheckUtil.getInstance(mContext).checkPassword(password)) {
            showLoading(true);
            // Storing the hash rather than the raw text keeps this path consistent with the
            // automatic login, which sends the saved value unchanged.
            mParamPassword = CommonUtils.md5(password);
            //登陆
            getRequestAdapter().userlogin(String.valueOf(TYPE_NORMAL), "", mParamPhone, mParamPassword);
        }
    }

    //登录方式
    private final int TYPE_NORMAL = 1;
    private final int TYPE_THIRD = 2;

    /**
     * One instance is reused across attempts. It accumulates platform, uid, username, nickname,
     * head and platform type over the two SDK callbacks before the login request is built from it.
     */
    UMLoginCom mUMLoginCom = new UMLoginCom();

    /**
     * Runs a three-step chain: UmengUtil.doOauthVerify authorises the chosen platform,
     * getPlatformInfo fetches the profile, and userlogin is then sent with the platform type and
     * username.
     */
    @OnClick({R.id.iv_login_weixin, R.id.iv_login_qq, R.id.iv_login_weibo})
    void onThirdLogin(View v) {
        switch (v.getId()) {
            case R.id.iv_login_weixin:
                mUMLoginCom.setPlatform(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.iv_login_qq:
                mUMLoginCom.setPlatform(SHARE_MEDIA.QQ);
                break;
            case R.id.iv_login_weibo:
                mUMLoginCom.setPlatform(SHARE_MEDIA.SINA);
                break;
        }

        //授权，进一步获取平台信息
        UmengUtil.doOauthVerify(mContext, mUMLoginCom.getPlatform(), false, new UmengUtil.OnDoOauthVerifyCallback() {
            @Override
            public void callback(Bundle value, final SHARE_MEDIA platform) {
                // Authorisation counts as successful only when the returned bundle carries a
                // non-empty "uid". A null bundle or an empty uid shows the failure tip.
                if (value != null && !TextUtils.isEmpty(value.getString("uid"))) {
                    Hint.showTipsShort(mContext, "授权成功");
                    // only the key names are logged, the values may hold access tokens
                    StringBuilder log = new StringBuilder();
                    for (String key : value.keySet()) {
                        log.append(key + "\r\n");
                    }
                    AppLogger.d("CallbackData", log.toString());

                    //调用授权成功
                    mUMLoginCom.setUid(value.getString("uid"));



                    UmengUtil.getPlatformInfo(mContext, platform, new UmengUtil.OnGetPlatformInfoCallback() {
                        @Override
                        public void callback(int code, Map<String, Object> info) {
                            // Profile data is used only when the code is 200 and the map is
                            // non-null. Any other code is logged and reported as a failure.
                            if (code == 200 && info != null) {
                                Hint.showTipsShort(mContext, "获取平台信息成功");
                                StringBuilder infoLog = new StringBuilder();
                                for (String key : info.keySet()) {
                                    infoLog.append(key + "=" + (info.get(key) == null ? "null" : info.get(key).toString()) + "\r\n");
                                }
                                AppLogger.d("CallbackData", infoLog.toString());
                                //调用获取平台信息成功
                                try {


                                    // The platform type sent as the login type is "3" for Sina,
                                    // "4" for QQ and "2" for Weixin. The number login uses "1"
                                    // from TYPE_NORMAL.
                                    switch (platform) {
                                        case SINA:
                                            mUMLoginCom.setUsername(mUMLoginCom.getUid());
                                            mUMLoginCom.setNickname(info.get("screen_name").toString());
                                            mUMLoginCom.setHead(info.get("profile_image_url").toString());

                                            mUMLoginCom.setPlatformtype("3");
                                            break;

                                        case QQ:
                                            mUMLoginCom.setUsername(mUMLoginCom.getUid());
                                            mUMLoginCom.setNickname(info.get("screen_name").toString());
                                            mUMLoginCom.setHead(info.get("profile_image_url").toString());


                                            mUMLoginCom.setPlatformtype("4");
                                            break;

                                        case WEIXIN:
                                            mUMLoginCom.setUsername(mUMLoginCom.getUid());
                                            // For Weixin the username is first set to the uid,
                                            // then replaced by the profile's "unionid", so Weixin
                                            // accounts are identified by unionid.
                                            mUMLoginCom.setUsername(info.get("unionid").toString());
                                            mUMLoginCom.setNickname(info.get("nickname").toString());
                                            mUMLoginCom.setHead(info.get("headimgurl").toString());


                                            mUMLoginCom.setPlatformtype("2");
                                            break;
                                    }

                                    AppLogger.d("调用第三方登陆接口", mUMLoginCom.toString());
                                    // Third-party logins send an empty phone and password. The
                                    // reply goes through the same USER_LOGIN branch of callback.
                                    getRequestAdapter().userlogin(mUMLoginCom.getPlatformtype(), mUMLoginCom.getUsername(), "", "");

                                } catch (Exception e) {
                                    Hint.showTipsShort(mContext, "获取平台信息成失败");
                                    e.printStackTrace();
                                }
                            } else {
                                Hint.showTipsShort(mContext, "获取平台信息成失败");
                                AppLogger.d("TestData", "发生错误：" + code);
                            }
                        }
                    });
                } else {
                    Hint.showTipsShort(mContext, "授权失败");
                }
            }
        });
    }


    //按两次退出程序
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((event.getAction() == KeyEvent.ACTION_DOWN)) {
            if (KeyEvent.KEYCODE_BACK == keyCode) {
                // Only a re-login screen intercepts back; otherwise the default behaviour applies.
                // exitTime starts at 0, so the first press always shows the tip. For example, a
                // press at 10000 ms shows the tip and a press at 11500 ms (1500 < 2000) exits, but
                // a press at 12500 ms (2500 ms later) shows the tip again.
                if (isRelog) {
                    long currentTime = System.currentTimeMillis();
                    if ((currentTime - exitTime) >= 2000) {
                        Hint.showTipsShort(mContext, "再按一次退出");
                        exitTime = currentTime;
                    } else {
                        // All tracked activities are removed before this one finishes, and
                        // System.exit(0) then ends the process.
                        if (null != ExitUtil.listActivity) {
                            ExitUtil.removeAllActivity();
                        }
                        finish();
                        System.exit(0);
                    }
                    return true;
                } else {
                    return super.onKeyDown(keyCode, event);
                }
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
