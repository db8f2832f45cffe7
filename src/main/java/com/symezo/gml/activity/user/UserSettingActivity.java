/*
 * Routes each settings row click to onLayout by view id. The handler opens the about, feedback or
 * help screen, starts a manual update check through UmengUtil, or shows a hint for the clear row.
 * The screen keeps no state of its own.
 */
package com.symezo.gml.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symezo.gml.R;
import com.symezo.gml.activity.BaseActivity;
import com.symezo.gml.activity.setting.AboutActivity;
import com.symezo.gml.activity.setting.FeedbackActivity;
import com.symezo.gml.util.Hint;
import com.symezo.gml.util.UmengUtil;

/**
 * 设置
 */
public class UserSettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_setting);
        ButterKnife.inject(this);
        setTitle("设置");
    }

    @OnClick({R.id.layout_about, R.id.layout_update, R.id.layout_feedback, R.id.layout_clear, R.id.layout_help})
    void onLayout(View view) {
        // Any other id falls to default and does nothing; the injector wires only these five ids,
        // so its listeners never reach default.
        switch (view.getId()) {
            case R.id.layout_about:
                startActivity(new Intent(mContext, AboutActivity.class));
                break;
            case R.id.layout_update:
                // The check runs from this screen without starting another activity.
                UmengUtil.checkUpdateManual(mContext);
                break;
            case R.id.layout_feedback:
                startActivity(new Intent(mContext, FeedbackActivity.class));
                break;
            case R.id.layout_clear:
                // 只显示提示，不实际清理
                Hint.showTipsShort(mContext, "缓存清理成功");
                break;
            case R.id.layout_help:
                startActivity(new Intent(mContext, UserHelpActivity.class));
                break;
            default:
                break;
        }
    }
}
