/*
 * Shows the user's invite code and credit balance, shares the code and opens the list of invited
 * people. The credit is fetched on create and again after the server confirms a share. Both
 * replies come through callback, keyed by request type.
 */
package com.symezo.gml.activity.user;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.symezo.gml.App;
import com.symezo.gml.R;
import com.symezo.gml.activity.BaseActivity;
import com.symezo.gml.bean.BaseResult;
import com.symezo.gml.bean.ComResult;
import com.symezo.gml.util.Hint;
import com.symezo.gml.util.Router;
import com.symezo.gml.util.UmengUtil;
import com.symezo.gml.volley.RequestAdapter;

/**
 * 邀请返利: my invite code and credit, sharing the code, the invite records.
 */
public class UserRebateActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTvCredit;
    /**
     * Invite code from the cached user, or empty when none; it is used in the share text and
     * passed to the invite list.
     */
    private String mCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_rebate);
        setTitle("邀请返利");

        mCode = App.get().getUserInfo().getCode();
        if (mCode == null) {
            mCode = "";
        }
        ((TextView) findViewById(R.id.tv_code)).setText(mCode);
        mTvCredit = (TextView) findViewById(R.id.tv_credit);
        findViewById(R.id.btn_share).setOnClickListener(this);
        findViewById(R.id.layout_invite_list).setOnClickListener(this);

        refreshCredit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_share:
                // The share text embeds the app name and the code. sharesuccess is sent right
                // after openShare returns.
                UmengUtil.openShare(mActivity, "我在" + getString(R.string.app_name)
                        + "预约发型师，注册时填写我的邀请码" + mCode + "，一起领取奖励");
                getRequestAdapter().sharesuccess(App.get().getCurrentUserId());
                break;
            case R.id.layout_invite_list:
                Router.openInviteList(mContext, mCode);
                break;
        }
    }

    @Override
    public void callback(Message msg) {
        super.callback(msg);
        switch (msg.what) {
            case RequestAdapter.USER_CREDIT:
                showLoading(false);
                ComResult creditResult = (ComResult) msg.obj;
                // A null credit reply only hides the loading indicator.
                if (creditResult != null) {
                    if (creditResult.getRet() == 0) {
                        mTvCredit.setText(creditResult.getData().getCredit());
                    } else {
                        Hint.showTipsShort(mContext, creditResult.getMsg());
                    }
                }
                break;
            case RequestAdapter.SHARE_SUCCESS:
                // Loading is not touched here, because sharesuccess never showed it; refreshCredit
                // shows it again.
                BaseResult shareResult = (BaseResult) msg.obj;
                // sharing may earn credit
                if (shareResult != null && shareResult.getRet() == 0) {
                    refreshCredit();
                }
                break;
        }
    }

    /**
     * Shows loading and requests the balance; the reply arrives under USER_CREDIT.
     */
    private void refreshCredit() {
        showLoading(true);
        getRequestAdapter().usercredit(App.get().getCurrentUserId());
    }
}
