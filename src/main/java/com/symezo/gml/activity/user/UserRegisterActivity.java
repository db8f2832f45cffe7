/*
 * Registers a new account by phone number. The user picks an account type with the radio buttons
 * and requests an SMS code, which starts a 60-second countdown on the code button. The user then
 * submits phone, code, password and invite code; the register button is enabled only while the
 * agreement box is checked. Server replies arrive through callback, keyed by what: SMS_CHECK
 * stores the code the server returned. USER_REGISTER saves the id, phone and password digest,
 * fetches user info, posts a login event and opens MainActivity. The countdown shares the time
 * field, the handler and the timer runnable with callback and onDestroy.
 */
package com.symezo.gml.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.symezo.gml.R;
import com.symezo.gml.activity.BaseActivity;
import com.symezo.gml.activity.MainActivity;
import com.symezo.gml.bean.ComResult;
import com.symezo.gml.event.LoginStatusEvent;
import com.symezo.gml.event.UserInfoStatusEvent;
import com.symezo.gml.util.CheckUtil;
import com.symezo.gml.util.CommonUtils;
import com.symezo.gml.util.Hint;
import com.symezo.gml.util.Router;
import com.symezo.gml.util.SharedUtil;
import com.symezo.gml.volley.RequestAdapter;

import de.greenrobot.event.EventBus;

/**
 * 注册页面
 */
public class UserRegisterActivity extends BaseActivity {
    @InjectView(R.id.rb_consumer) RadioButton mRbConsumer;
    @InjectView(R.id.rb_barber) RadioButton mRbBarber;
    @InjectView(R.id.et_phone) EditText mEtPhone;
    @InjectView(R.id.et_code) EditText mEtCode;
    @InjectView(R.id.btn_code) Button mBtnCode;
    @InjectView(R.id.et_password) EditText mEtPassword;
    @InjectView(R.id.et_invite_code) EditText mEtInviteCode;
    @InjectView(R.id.btn_register) Button mBtnRegister;
    @InjectView(R.id.cb_read) CheckBox mCbRead;
    @InjectView(R.id.tv_protocol) TextView mTvProtocol;

    /**
     * Set by onRbs to "0" for rb_consumer or "1" for rb_barber; it stays "0" until a radio button
     * is clicked, and is sent as the type argument to userregister.
     */
    private String mParamType = "0"; //类型
    private String mParamPhone;
    private String mParamCode;
    private String mParamPassword;
    private String mParamInviteCode;

    /**
     * Stays null until a successful SMS_CHECK reply; onRegister hands it to checkCode along with
     * the code the user typed.
     */
    private String codeFromServer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_register);
        ButterKnife.inject(this);
        setTitle("注册");

        // The listener fires only on changes, so the register button keeps its layout state until
        // the box is first toggled.
        mCbRead.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mBtnRegister.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_rect_corner_theme_to_theme_alpha));
                    mBtnRegister.setEnabled(true);
                } else {
                    mBtnRegister.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_rect_corner_gray));
                    mBtnRegister.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void callback(Message msg) {
        super.callback(msg);
        switch (msg.what) {
            case RequestAdapter.SMS_CHECK:
                showLoading(false);
                ComResult comResult = (ComResult) msg.obj;
                if(comResult != null) {
                    if(comResult.getRet() == 0) {
                        // The countdown keeps running after success; only the stored code changes.
                        codeFromServer = comResult.getData().getSms();
                        Hint.showTipsShort(mContext, "获取验证码成功");
                    } else {
                        Hint.showTipsShort(mContext, comResult.getMsg());
                    }
                } else {
                    // Setting time to 0 makes the next tick decrement it to -1, take the else
                    // branch, re-enable the button and restore time to 60.
                    codeFromServer = null;
                    Hint.showTipsShort(mContext, getResources().getString(R.string.error_return_null));
                    mBtnCode.setEnabled(true);
                    mBtnCode.setText("重新获取");
                    time = 0;
                }
                break;
            case RequestAdapter.USER_REGISTER:
                showLoading(false);
                ComResult registerResult = (ComResult) msg.obj;
                if(registerResult != null) {
                    if (registerResult.getRet() == 0) {
                        // The phone and the MD5 digest of the password are stored, not the plain
                        // password, before user info is fetched.
                        SharedUtil.getInstance(mContext).setUserId(registerResult.getData().getID());
                        SharedUtil.getInstance(mContext).setPhone(mParamPhone);
                        SharedUtil.getInstance(mContext).setPassword(CommonUtils.md5(mParamPassword));
                        Hint.showTipsShort(mContext, "注册成功");

                        // 注册成功，自动获取用户信息
                        updateUserInfo(new UserInfoStatusEvent.DataCallback() {
                            @Override
                            public void callback(Message msg) {
                                // MainActivity opens only after the user-info callback runs; the
                                // login event is posted first, and finish removes this screen from
                                // the back stack.
                                EventBus.getDefault().post(new LoginStatusEvent(true));
                                mIntent = new Intent(mContext, MainActivity.class);
                                startActivity(mIntent);
                                finish();
                            }
                        });
                    } else {
                        Hint.showTipsShort(mContext, registerResult.getMsg());
                    }
                } else {
                    Hint.showTipsShort(mContext, getResources().getString(R.string.error_return_null));
                }
                break;
            default:
                break;
        }
    }

    /** 选择框切换 */
    @OnClick({R.id.rb_consumer, R.id.rb_barber})
    void onRbs(View view) {
        // Only mParamType changes here; the checked state is left to the radio buttons themselves.
        switch (view.getId()) {
            case R.id.rb_consumer:
                mParamType = "0";
                break;
            case R.id.rb_barber:
                mParamType = "1";
                break;
            default:
                break;
        }
    }

    /** 获取验证码 */
    @OnClick(R.id.btn_code)
    void onGetCode() {
        // The phone is read again at click time; if checkPhone rejects it, no request is sent and
        // the button stays as it is.
        mParamPhone = mEtPhone.getText().toString();
        if(CheckUtil.getInstance(mContext).checkPhone(mParamPhone)) {
            showLoading(true);
            getRequestAdapter().smscheck(mParamPhone, "1");
            // The button shows 60 at once, and the first tick comes a second later: the ticks show
            // 59 down to 1, and the 60th tick re-enables the button and resets time to 60.
            mBtnCode.setText("60");
            mBtnCode.setEnabled(false);
            handler.postDelayed(timer, 1000);
        }
    }

    /** 注册 */
    @OnClick(R.id.btn_register)
    void onRegister() {
        // mParamPhone set here is the value callback stores on success; the three checks
        // short-circuit in order, so the first failing one stops the request.
        mParamPhone = mEtPhone.getText().toString();
        mParamCode = mEtCode.getText().toString();
        mParamPassword = mEtPassword.getText().toString();
        mParamInviteCode = mEtInviteCode.getText().toString();
        if(CheckUtil.getInstance(mContext).checkPhone(mParamPhone) &&
                CheckUtil.getInstance(mContext).checkCode(mParamCode, codeFromServer) &&
                CheckUtil.getInstance(mContext).checkPassword(mParamPassword)) {
            showLoading(true);
            // The password is sent as its MD5 digest, the same value that is stored locally on
            // success.
            getRequestAdapter().userregister(mParamPhone, CommonUtils.md5(mParamPassword), mParamInviteCode, mParamType, mParamCode);
        }
    }

    /** 注册协议 */
    @OnClick(R.id.tv_protocol)
    void onProtocol() {
        // The page address comes from getInstrunction1 of the cached text info when it exists, and
        // from a fixed fallback address otherwise.
        if(SharedUtil.getInstance(mContext).getTextInfo() != null) {
            Router.openWebView(mContext, "示例App注册协议", SharedUtil.getInstance(mContext).getTextInfo().getInstrunction1());
        } else {
            Router.openWebView(mContext, "示例App注册协议", "http://www.app.example/");
        }
    }

    /**
     * Seconds left in the countdown; the timer decrements it, and the SMS_CHECK null branch sets
     * it to 0 to end the countdown early.
     */
    int time = 60;

    Handler handler = new Handler();

    /**
     * Runs on the main thread through handler once per second, and posts itself again while time
     * is still above zero.
     */
    Runnable timer = new Runnable() {
        @Override
        public void run() {
            time--;
            if(time > 0) {
                mBtnCode.setEnabled(false);
                mBtnCode.setText(String.valueOf(time));
                handler.postDelayed(timer, 1000);
            } else {
                mBtnCode.setEnabled(true);
                mBtnCode.setText("重新获取");
                time = 60;
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Removing pending ticks stops the runnable from touching the views of a destroyed
        // activity.
        handler.removeCallbacks(timer);
        super.onDestroy();
    }
}
