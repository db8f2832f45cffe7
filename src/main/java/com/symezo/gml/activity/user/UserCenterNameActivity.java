/*
 * Lets the user edit their nickname: the screen opens showing the current name from the
 * "user_name" extra, sends the typed text when saved, and waits for the USER_UPDATE_INFO reply in
 * callback. On success it refreshes user info, posts UserInfoStatusEvent and closes; on failure it
 * shows the server's message.
 */
package com.symezo.gml.activity.user;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.f2prateek.dart.Dart;
import com.f2prateek.dart.InjectExtra;
import com.symezo.gml.App;
import com.symezo.gml.R;
import com.symezo.gml.activity.BaseActivity;
import com.symezo.gml.bean.ComResult;
import com.symezo.gml.event.UserInfoStatusEvent;
import com.symezo.gml.util.Hint;
import com.symezo.gml.volley.RequestAdapter;

import de.greenrobot.event.EventBus;

public class UserCenterNameActivity extends BaseActivity {
    public static final String EXTRA_USER_NAME = "user_name";

    @InjectView(R.id.et_user_name)
    EditText mEtUserName;

    @InjectExtra(EXTRA_USER_NAME)
    String mExtraUserName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_center_name);
        // Binding must follow setContentView so the views exist, and both injections must come
        // before setText, which needs both the field and the extra.
        ButterKnife.inject(this);
        Dart.inject(this);

        mEtUserName.setText(mExtraUserName);
    }

    @Override
    public void callback(Message msg) {
        super.callback(msg);
        switch (msg.what) {
            case RequestAdapter.USER_UPDATE_INFO:
                showLoading(false);
                ComResult comResult = (ComResult) msg.obj;
                // A null result only hides the loading indicator: no message appears and the
                // screen stays open.
                if (comResult != null) {
                    if (comResult.getRet() == 0) { //成功
                        Hint.showTipsShort(mContext, "修改成功");

                        // 刷新用户信息后通知其他页面并关闭
                        updateUserInfo(new UserInfoStatusEvent.DataCallback() {
                            @Override
                            public void callback(Message msg) {
                                // Runs only once updateUserInfo calls back, so the event goes out
                                // before this screen finishes.
                                EventBus.getDefault().post(new UserInfoStatusEvent());
                                UserCenterNameActivity.this.finish();
                            }
                        });

                    } else {
                        Hint.showTipsShort(mContext, comResult.getMsg());
                    }
                }
                break;
        }
    }

    @OnClick(R.id.btn_save)
    void onBtnSave() {
        String userName = mEtUserName.getText().toString();

        // isEmpty rejects only a zero-length string, so a name made only of spaces is still sent.
        if (!TextUtils.isEmpty(userName)) {
            showLoading(true);
            getRequestAdapter().userupdateinfoForName(App.get().getUserInfo().getID(), userName);
        } else {
            Hint.showTipsShort(mContext, "昵称不能为空");
        }
    }
}
