/*
 * Shows the current user's wallet. onCreate binds the views and calls refreshData, which shows the
 * loading indicator and requests the wallet for App's current user id. The reply comes back
 * through callback under RequestAdapter.USER_WALLET. That handler stores the UserWallet in
 * mUserWallet and calls initView to write the four values with unit suffixes. Both steps sit
 * inside catch-all handlers, so a missing or malformed part of the reply only prints a stack
 * trace.
 */
package com.symezo.gml.activity.user;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.symezo.gml.App;
import com.symezo.gml.R;
import com.symezo.gml.activity.BaseActivity;
import com.symezo.gml.bean.UserwalletResult;
import com.symezo.gml.bean.entity.UserWallet;
import com.symezo.gml.util.Hint;
import com.symezo.gml.volley.RequestAdapter;

/**
 * 我的钱包
 */
public class UserWalletActivity extends BaseActivity {
    @InjectView(R.id.tv_money) TextView mTvMoney;
    @InjectView(R.id.tv_point) TextView mTvPoint;
    @InjectView(R.id.tv_red) TextView mTvRed;
    @InjectView(R.id.tv_coupon) TextView mTvCoupon;

    private UserWallet mUserWallet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_wallet);
        ButterKnife.inject(this);
        setTitle("我的钱包");
        refreshData();
    }

    @Override
    public void callback(Message msg) {
        super.callback(msg);
        switch (msg.what) {
            case RequestAdapter.USER_WALLET:
                showLoading(false);
                UserwalletResult userwalletResult = (UserwalletResult) msg.obj;
                // A null result only hides the loading indicator, and the views keep their layout
                // text.
                if(userwalletResult != null) {
                    if(userwalletResult.getRet() == 0) {
                        try {
                            // If getData() returns null, the exception is caught here and initView
                            // is not called.
                            mUserWallet = userwalletResult.getData().getWallet();
                            initView();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Hint.showTipsShort(mContext, userwalletResult.getMsg());
                    }
                }
                break;
            default:
                break;
        }
    }

    private void refreshData() {
        showLoading(true);
        getRequestAdapter().userwallet(App.get().getCurrentUserId());
    }

    private void initView() {
        try {
            // Each value is written only when present, so an empty value keeps whatever text the
            // view already shows.
            if(!TextUtils.isEmpty(mUserWallet.getDeposit())) {
                mTvMoney.setText(mUserWallet.getDeposit() + "元");
            }
            // Integer.valueOf parses the points string, so "007" shows as "7点"; a non-numeric
            // string throws NumberFormatException, the outer catch swallows it, and the red and
            // coupon views are then skipped.
            if(!TextUtils.isEmpty(mUserWallet.getPoints().getPoints())) {
                mTvPoint.setText(Integer.valueOf(mUserWallet.getPoints().getPoints()) + "点");
            }
            // A null getRedPager() throws NullPointerException, which is caught below, so the
            // coupon view is left unset.
            if(!TextUtils.isEmpty(mUserWallet.getRedPager().getAmount())) {
                mTvRed.setText(mUserWallet.getRedPager().getAmount() + "元");
            }
            if(mUserWallet.getCoupon() != null) {
                // Shows how many coupons there are, not their value: a list of three shows "3张".
                mTvCoupon.setText(mUserWallet.getCoupon().size() + "张");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
