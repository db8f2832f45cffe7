/*
 * Lets the user view and change their profile. Row taps open other screens for the name, phone and
 * password, show the picture-source dialog for the avatar, or pick a sex that is sent at once. A
 * picked avatar comes back in onActivityResult and is uploaded; callback then writes the returned
 * URL into the profile. Every successful update reloads the user through updateUserInfo, posts a
 * UserInfoStatusEvent and redraws the rows. Logout clears the stored account and posts
 * LoginStatusEvent(false).
 */
package com.symezo.gml.activity.user;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.symezo.gml.App;
import com.symezo.gml.R;
import com.symezo.gml.activity.BaseActivity;
import com.symezo.gml.bean.ComResult;
import com.symezo.gml.bean.entity.User;
import com.symezo.gml.event.LoginStatusEvent;
import com.symezo.gml.event.UserInfoStatusEvent;
import com.symezo.gml.lib.PicassoUtil;
import com.symezo.gml.util.Hint;
import com.symezo.gml.util.PictureSelectUtil;
import com.symezo.gml.util.Router;
import com.symezo.gml.volley.RequestAdapter;

import de.greenrobot.event.EventBus;

import java.io.File;

/**
 * 个人信息: avatar, name, sex, phone, password and logging out.
 */
public class UserCenterActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These labels fill the sex dialog, and the picked label itself, not its index, is sent to the
     * server.
     */
    private static final String[] SEXES = {"男", "女"};

    private ImageView mIvAvatar;
    private TextView mTvName;
    private TextView mTvSex;
    private TextView mTvPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_center);
        setTitle("个人信息");

        mIvAvatar = (ImageView) findViewById(R.id.iv_avatar);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvSex = (TextView) findViewById(R.id.tv_sex);
        mTvPhone = (TextView) findViewById(R.id.tv_phone);
        // Every row and the logout button share this activity's onClick, which tells them apart by
        // view id.
        int[] clickIds = {R.id.layout_avatar, R.id.layout_name, R.id.layout_sex, R.id.layout_phone,
                R.id.layout_password, R.id.btn_logout};
        for (int id : clickIds) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // the name and phone screens refresh the user themselves
        showUser();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_avatar:
                PictureSelectUtil.showDialog(mContext);
                break;
            case R.id.layout_name:
                // A null name is passed as an empty string, so the name screen always gets text.
                String name = App.get().getUserInfo().getName();
                Router.openUserCenterName(mContext, name == null ? "" : name);
                break;
            case R.id.layout_sex:
                new AlertDialog.Builder(mContext).setTitle("性别")
                        .setItems(SEXES, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // which is the tapped row, 0 or 1, so SEXES[which] is the label
                                // sent; the reply is handled under USER_UPDATE_INFO.
                                showLoading(true);
                                getRequestAdapter().userupdateinfoForSex(App.get().getCurrentUserId(), SEXES[which]);
                            }
                        }).show();
                break;
            case R.id.layout_phone:
                Router.openSetPhone(mContext);
                break;
            case R.id.layout_password:
                startActivity(new Intent(mContext, UserModityPasswordActivity.class));
                break;
            case R.id.btn_logout:
                // Logout sends no request: the stored account is cleared and subscribers are told
                // through the event bus before the screen closes.
                App.get().getSharedUtil().clearAccount();
                EventBus.getDefault().post(new LoginStatusEvent(false));
                Hint.showTipsShort(mContext, "已退出登录");
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns nothing to upload.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        String filePath = null;
        // The camera path is read from the intent alone, while the gallery path needs the context.
        // Any other request code leaves filePath null, so nothing is uploaded.
        switch (requestCode) {
            case PictureSelectUtil.TYPE_PICTURE_CAREMA:
                filePath = PictureSelectUtil.onActivityResultCaremePath(data);
                break;
            case PictureSelectUtil.TYPE_PICTURE_MEDIA:
                filePath = PictureSelectUtil.onActivityResultImagePath(mContext, data);
                break;
        }
        if (filePath != null) {
            showLoading(true);
            // type 7: the user's avatar
            getRequestAdapter().uploadpicture("7", App.get().getCurrentUserId(), "", "myfile", new File(filePath));
        }
    }

    @Override
    public void callback(Message msg) {
        super.callback(msg);
        switch (msg.what) {
            // This is the first step of an avatar change. The upload returns the picture's URL,
            // and a second request writes it into the profile, so loading is shown again until
            // USER_UPDATE_INFO arrives.
            case RequestAdapter.UPLOAD_PICTURE:
                showLoading(false);
                ComResult uploadResult = (ComResult) msg.obj;
                if (uploadResult != null) {
                    if (uploadResult.getRet() == 0) {
                        showLoading(true);
                        getRequestAdapter().userupdateinfoForPictureURL(App.get().getCurrentUserId(),
                                uploadResult.getData().getPictureURL());
                    } else {
                        Hint.showTipsShort(mContext, uploadResult.getMsg());
                    }
                } else {
                    Hint.showTipsShort(mContext, R.string.error_return_null);
                }
                break;
            // Both the sex change and the avatar URL update end here, so they share this success
            // path.
            case RequestAdapter.USER_UPDATE_INFO:
                showLoading(false);
                ComResult updateResult = (ComResult) msg.obj;
                if (updateResult != null) {
                    if (updateResult.getRet() == 0) {
                        Hint.showTipsShort(mContext, "修改成功");
                        // The rows are redrawn and other screens are notified only once
                        // updateUserInfo calls back.
                        updateUserInfo(new UserInfoStatusEvent.DataCallback() {
                            @Override
                            public void callback(Message msg) {
                                EventBus.getDefault().post(new UserInfoStatusEvent());
                                showUser();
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
     * Fills the rows from the cached user and does nothing when none is cached. An empty name or
     * sex shows a placeholder, and an empty phone shows the not-bound label.
     */
    private void showUser() {
        User user = App.get().getUserInfo();
        if (user == null) {
            return;
        }
        PicassoUtil.display(mContext, user.getPictureURL(), mIvAvatar);
        mTvName.setText(TextUtils.isEmpty(user.getName()) ? "未填写" : user.getName());
        mTvSex.setText(TextUtils.isEmpty(user.getSex()) ? "未填写" : user.getSex());
        mTvPhone.setText(TextUtils.isEmpty(user.getPhone()) ? "未绑定" : user.getPhone());
    }
}
