/*
 * Resets a forgotten password by phone: onGetCode requests an SMS code and starts a 60-second
 * countdown on the code button, and onSubmit checks phone, code and password and sends the new
 * password as an MD5 hash. Replies come back through callback as SMS_CHECK and USER_UPDATE_PW. A
 * successful reset stores the user id, phone and hashed password in SharedUtil and closes;
 * onDestroy cancels any pending countdown tick.
 */
package com.symezo.gml.activity.user;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.symezo.gml.R;
import com.symezo.gml.activity.BaseActivity;
import com.symezo.gml.bean.ComResult;
import com.symezo.gml.util.CheckUtil;
import com.symezo.gml.util.CommonUtils;
import com.symezo.gml.util.Hint;
import com.symezo.gml.util.SharedUtil;
import com.symezo.gml.volley.RequestAdapter;

public class UserForgetActivity extends BaseActivity {

    @InjectView(R.id.et_phone)
    EditText mEtPhone; // 手机号

    @InjectView(R.id.et_password)
    EditText mEtPassword; // 密码

    @InjectView(R.id.et_code)
    EditText mEtCode; // 验证码

    @InjectView(R.id.btn_code)
    Button mBtnCode; // 获取验证码

    @InjectView(R.id.btn_submit)
    Button mBtnSubmit; // 提交

    /**
     * Values read from the form on the last click. onSubmit rereads all three, so the phone saved
     * on success is the one submitted, not necessarily the one used to get the code.
     */
    private String mParamPhone;
    private String mParamPassword;
    private String mParamCode;
    private String codeFromServer; // 服务器返回的验证码

    /**
     * Seconds left in the countdown, set back to 60 when a countdown ends. Each tick decrements
     * first, so the button reads 59 after the first second.
     */
    int time = 60;

    Handler handler = new Handler();
    Runnable timer = new Runnable() {
        @Override
        public void run() {
            time--;
            // When time reaches 0 the button is re-enabled and time reset to 60 for the next
            // request; no further tick is posted.
            if (time > 0) {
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_forget);
        ButterKnife.inject(this);

        setTitle("忘记密码");

    }

    @Override
    public void callback(Message msg) {
        super.callback(msg);

        switch (msg.what) {
            case RequestAdapter.SMS_CHECK:
                showLoading(false);
                ComResult smsResult = (ComResult) msg.obj;
                if (smsResult != null) {
                    if (smsResult.getRet() == 0) { // 成功
                        // Kept for onSubmit, which passes it to checkCode together with the typed
                        // code. A non-zero ret leaves the previous value and the countdown
                        // running.
                        codeFromServer = smsResult.getData().getSms();
                        Hint.showTipsShort(mContext, "获取验证码成功");
                    } else {
                        Hint.showTipsShort(mContext, smsResult.getMsg());
                    }
                } else {
                    codeFromServer = null;
                    Hint.showTipsShort(mContext, getResources().getString(R.string.error_return_null));
                    mBtnCode.setEnabled(true);
                    mBtnCode.setText("重新获取");
                    // Setting time to 0 ends the countdown on the next tick: time-- gives -1, the
                    // else branch runs and time returns to 60.
                    time=0;
                }
                break;
            case RequestAdapter.USER_UPDATE_PW:
                showLoading(false);
                ComResult updatepwResult = (ComResult) msg.obj;
                if (updatepwResult != null) {
                    if (updatepwResult.getRet() == 0) { // 成功
                        String uid = updatepwResult.getData().getID();

                        // 保存UserId、手机号和密码
                        SharedUtil.getInstance(mContext).setUserId(uid);
                        SharedUtil.getInstance(mContext).setPhone(mParamPhone);
                        // Stores the same MD5 value that onSubmit sent, computed again from
                        // mParamPassword.
                        SharedUtil.getInstance(mContext).setPassword(CommonUtils.md5(mParamPassword));

                        Hint.showTipsShort(mContext, "密码修改成功");

                        finish();
                    } else {
                        Hint.showTipsShort(mContext, updatepwResult.getMsg());
                    }
                } else {
                    Hint.showTipsShort(mContext, getResources().getString(R.string.error_return_null));
                }
                break;
        }
    }

    @OnClick(R.id.btn_code)
    void onGetCode() {
        mParamPhone = mEtPhone.getText().toString();
        // If the phone check fails, no request is sent and the countdown does not start.
        if (CheckUtil.getInstance(mContext).checkPhone(mParamPhone)) {
            showLoading(true);
            getRequestAdapter().smscheck(mParamPhone, "11");
            mBtnCode.setText("60");
            mBtnCode.setEnabled(false);
            handler.postDelayed(timer, 1000);

        }
    }

    @OnClick(R.id.btn_submit)
    void onSubmit() {
        mParamPhone = mEtPhone.getText().toString();
        mParamCode = mEtCode.getText().toString();
        mParamPassword = mEtPassword.getText().toString();
        if (CheckUtil.getInstance(mContext).checkPhone(mParamPhone) &&
                CheckUtil.getInstance(mContext).checkCode(mParamCode, codeFromServer) &&
                CheckUtil.getInstance(mContext).checkPassword(mParamPassword)) {
            showLoading(true);
            getRequestAdapter().userupdatepw(mParamPhone, CommonUtils.md5(mParamPassword), mParamCode, "");
        }
    }

    @Override
    protected void onDestroy() {
        // Removes a pending tick so the timer never touches mBtnCode after the activity is
        // destroyed.
        handler.removeCallbacks(timer);
        super.onDestroy();
    }

}
