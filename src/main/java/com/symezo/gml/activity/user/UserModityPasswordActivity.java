/*
 * Change-password screen. It checks the typed passwords locally, sends the md5 hashes of the old
 * and new passwords with the saved phone through userupdatepw, and handles the USER_UPDATE_PW
 * reply in callback. On success it saves the new hash so later automatic logins and checks use it.
 */
package com.symezo.gml.activity.user;

import android.os.Bundle;
import android.os.Message;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.symezo.gml.App;
import com.symezo.gml.R;
import com.symezo.gml.activity.BaseActivity;
import com.symezo.gml.bean.ComResult;
import com.symezo.gml.util.CommonUtils;
import com.symezo.gml.util.Hint;
import com.symezo.gml.volley.RequestAdapter;

/**
 * 修改密码
 */
public class UserModityPasswordActivity extends BaseActivity {

    @InjectView(R.id.et_password_old)
    EditText mEtPasswordOld;
    @InjectView(R.id.et_password_new)
    EditText mEtPasswordNew;
    @InjectView(R.id.et_password_new_again)
    EditText mEtPasswordNewAgain;

    private String mParamPasswordOld;
    private String mParamPasswordNew;
    private String mParamPasswordNewAgain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_modity_password);
        ButterKnife.inject(this);
    }

    @OnClick(R.id.btn_submit)
    void onClick() {
        mParamPasswordOld = mEtPasswordOld.getText().toString();
        mParamPasswordNew = mEtPasswordNew.getText().toString();
        mParamPasswordNewAgain = mEtPasswordNewAgain.getText().toString();

        if (check()) {
            showLoading(true);
            //请求更新密码
            getRequestAdapter().userupdatepw(App.get().getSharedUtil().getPhone(), CommonUtils.md5(mParamPasswordNew), "", CommonUtils.md5(mParamPasswordOld));
        }
    }

    @Override
    public void callback(Message msg) {
        super.callback(msg);
        switch (msg.what) {
            case RequestAdapter.USER_UPDATE_PW:
                // The spinner is hidden for every reply, before the result is inspected.
                showLoading(false);
                ComResult result = (ComResult) msg.obj;
                if (result != null) {

                    if (result.getRet() == 0) {
                        // Saving the new hash keeps SharedUtil in step with the server. Without
                        // it, the next check here and the next automatic login would still use the
                        // old hash.
                        App.get().getSharedUtil().setPassword(CommonUtils.md5(mParamPasswordNew));
                        Hint.showTipsShort(mContext, "修改成功");
                        finish();
                    } else {
                        Hint.showTipsShort(mContext, result.getMsg());
                    }
                }
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure with a tip. The old password must hash to
     * the saved value, both new entries must match, and the raw new password must be 6 to 16
     * characters, so 5 is rejected and 16 accepted.
     */
    private boolean check() {
        if (!CommonUtils.md5(mParamPasswordOld).equals(App.get().getSharedUtil().getPassword())) {
            Hint.showTipsShort(mContext, "原密码不正确");
            return false;
        }

        if(!mParamPasswordNew.equals(mParamPasswordNewAgain)){
            Hint.showTipsShort(mContext,"两次输入新密码不一致");
            return false;
        }

        if (mParamPasswordNew.length() < 6 || mParamPasswordNew.length() > 16) {
            Hint.showTipsShort(mContext, "密码为6-16位之间");
            return false;
        }

        return true;
    }
}
