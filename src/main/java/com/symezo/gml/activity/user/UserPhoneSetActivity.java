/*
 * Binds a phone number to the current user in two steps. The code button validates the number,
 * requests an SMS code and starts a 60-second countdown on the button; the reply stores the
 * returned code in codeFromServer. Submit checks the number and compares the typed code with that
 * stored code through CheckUtil, then sends the profile update. On success the phone is saved
 * locally, the user is reloaded, a UserInfoStatusEvent is posted and the screen closes.
 */
package com.symezo.gml.activity.user;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.symezo.gml.App;
import com.symezo.gml.R;
import com.symezo.gml.activity.BaseActivity;
import com.symezo.gml.bean.ComResult;
import com.symezo.gml.event.UserInfoStatusEvent;
import com.symezo.gml.util.CheckUtil;
import com.symezo.gml.util.Hint;
import com.symezo.gml.util.SharedUtil;
import com.symezo.gml.volley.RequestAdapter;

import de.greenrobot.event.EventBus;

/**
 * 绑定手机号
 */
public class UserPhoneSetActivity extends BaseActivity implements View.OnClickListener {

    private EditText mEtPhone;
    private EditText mEtCode;
    private Button mBtnCode;

    private String mParamPhone;
    private String codeFromServer; // 服务器返回的验证码

    /**
     * Seconds left on the countdown, lowered once per tick and set back to 60 by resetCodeButton.
     */
    int time = 60;

    Handler handler = new Handler();
    /**
     * Runs once a second on the main thread through handler. It shows the remaining seconds and
     * reposts itself until time reaches 0, then re-enables the button. For example, after the
     * first tick time is 59; after sixty ticks it is 0 and the button resets.
     */
    Runnable timer = new Runnable() {
        @Override
        public void run() {
            time--;
            if (time > 0) {
                mBtnCode.setText(String.valueOf(time));
                handler.postDelayed(timer, 1000);
            } else {
                resetCodeButton();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_phone_set);
        setTitle("绑定手机");

        mEtPhone = (EditText) findViewById(R.id.et_phone);
        mEtCode = (EditText) findViewById(R.id.et_code);
        mBtnCode = (Button) findViewById(R.id.btn_code);
        mBtnCode.setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // mParamPhone is read fresh on each click, and callback saves this value locally after a
        // successful update.
        mParamPhone = mEtPhone.getText().toString();
        switch (v.getId()) {
            case R.id.btn_code:
                if (CheckUtil.getInstance(mContext).checkPhone(mParamPhone)) {
                    showLoading(true);
                    getRequestAdapter().smscheck(mParamPhone, "1");
                    // The button is disabled and shows 60 at once; the first tick, a second later,
                    // shows 59.
                    mBtnCode.setText("60");
                    mBtnCode.setEnabled(false);
                    handler.postDelayed(timer, 1000);
                }
                break;
            case R.id.btn_submit:
                if (CheckUtil.getInstance(mContext).checkPhone(mParamPhone)
                        && CheckUtil.getInstance(mContext).checkCode(mEtCode.getText().toString(), codeFromServer)) {
                    showLoading(true);
                    getRequestAdapter().userupdateinfoForPhone(App.get().getCurrentUserId(), mParamPhone);
                }
                break;
        }
    }

    @Override
    public void callback(Message msg) {
        super.callback(msg);
        switch (msg.what) {
            case RequestAdapter.SMS_CHECK:
                showLoading(false);
                ComResult smsResult = (ComResult) msg.obj;
                // Only a null reply stops the countdown early and re-enables the button; an error
                // reply leaves the countdown running.
                if (smsResult != null) {
                    if (smsResult.getRet() == 0) {
                        codeFromServer = smsResult.getData().getSms();
                        Hint.showTipsShort(mContext, "获取验证码成功");
                    } else {
                        Hint.showTipsShort(mContext, smsResult.getMsg());
                    }
                } else {
                    Hint.showTipsShort(mContext, R.string.error_return_null);
                    handler.removeCallbacks(timer);
                    resetCodeButton();
                }
                break;
            case RequestAdapter.USER_UPDATE_INFO:
                showLoading(false);
                ComResult updateResult = (ComResult) msg.obj;
                if (updateResult != null) {
                    if (updateResult.getRet() == 0) {
                        // The bound number is written to SharedUtil at once, before updateUserInfo
                        // reloads the user.
                        SharedUtil.getInstance(mContext).setPhone(mParamPhone);
                        Hint.showTipsShort(mContext, "绑定成功");
                        updateUserInfo(new UserInfoStatusEvent.DataCallback() {
                            @Override
                            public void callback(Message msg) {
                                EventBus.getDefault().post(new UserInfoStatusEvent());
                                finish();
                            }
                        });
                    } else {
                        Hint.showTipsShort(mContext, updateResult.getMsg());
                    }
                } else {
                    Hint.showTipsShort(mContext, R.string.error_return_null);
                }
                break;
        }
    }

    /**
     * Makes the button clickable again with the retry label and sets time back to 60 for the next
     * request.
     */
    private void resetCodeButton() {
        mBtnCode.setEnabled(true);
        mBtnCode.setText("重新获取");
        time = 60;
    }
}
