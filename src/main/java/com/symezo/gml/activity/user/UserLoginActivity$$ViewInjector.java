/*
 * Binds the login layout's views to UserLoginActivity's fields and routes their clicks to its
 * handlers. inject looks up each view by id and casts it to the field's type, and it must run
 * after the layout is set so the views exist. reset clears the same eight fields.
 */
package com.symezo.gml.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.symezo.gml.R;

public class UserLoginActivity$$ViewInjector
{
    /**
     * findRequiredView fails with the quoted description when an id is absent from the layout, so
     * every view listed here must exist in the inflated layout.
     */
    public static void inject(ButterKnife.Finder finder, final com.symezo.gml.activity.user.UserLoginActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
        target.mEtPhone = (EditText) view;
        view = finder.findRequiredView(source, R.id.et_password, "field 'mEtPassword'");
        target.mEtPassword = (EditText) view;
        // The anonymous listeners hold the final target, so clicks reach whichever activity
        // instance was injected.
        view = finder.findRequiredView(source, R.id.tv_register, "field 'mTvRegister' and method 'onRegister'");
        target.mTvRegister = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View views) {
                target.onRegister();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_forget, "field 'mTvForget' and method 'onForget'");
        target.mTvForget = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View views) {
                target.onForget();
            }
        });
        view = finder.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onLogin'");
        target.mBtnLogin = (Button) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View views) {
                target.onLogin();
            }
        });
        // The Weixin, QQ and Weibo icons all call the same onThirdLogin and pass the clicked view,
        // and that method tells the platforms apart by the view's id.
        view = finder.findRequiredView(source, R.id.iv_login_weixin, "field 'mIvLoginWeixin' and method 'onThirdLogin'");
        target.mIvLoginWeixin = (ImageView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View views) {
                target.onThirdLogin(views);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_login_qq, "field 'mIvLoginQQ' and method 'onThirdLogin'");
        target.mIvLoginQQ = (ImageView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View views) {
                target.onThirdLogin(views);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_login_weibo, "field 'mIvLoginWeibo' and method 'onThirdLogin'");
        target.mIvLoginWeibo = (ImageView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View views) {
                target.onThirdLogin(views);
            }
        });
    }

    /**
     * Only the field references are nulled; the click listeners set in inject stay attached to
     * their views.
     */
    public static void reset(com.symezo.gml.activity.user.UserLoginActivity target) {
        target.mEtPhone = null;
        target.mEtPassword = null;
        target.mTvRegister = null;
        target.mTvForget = null;
        target.mBtnLogin = null;
        target.mIvLoginWeixin = null;
        target.mIvLoginQQ = null;
        target.mIvLoginWeibo = null;
    }
}
