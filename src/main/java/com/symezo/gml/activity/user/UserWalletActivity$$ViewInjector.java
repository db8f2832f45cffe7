/*
 * Binds the tv_money, tv_point, tv_red and tv_coupon views to UserWalletActivity fields, and sets
 * them back to null in reset. Every id is required, so the layout must define all four or inject
 * throws.
 */
package com.symezo.gml.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.symezo.gml.R;

public class UserWalletActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final UserWalletActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
    target.mTvMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_point, "field 'mTvPoint'");
    target.mTvPoint = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_red, "field 'mTvRed'");
    target.mTvRed = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_coupon, "field 'mTvCoupon'");
    target.mTvCoupon = (TextView) view;
  }

  public static void reset(UserWalletActivity target) {
    target.mTvMoney = null;
    target.mTvPoint = null;
    target.mTvRed = null;
    target.mTvCoupon = null;
  }
}
