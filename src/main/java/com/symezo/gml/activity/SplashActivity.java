/*
 * Routes the launch: when the shared first-run flag is set it opens IntroActivity, otherwise
 * MainActivity, then finishes itself so Back does not return here.
 */
package com.symezo.gml.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.symezo.gml.App;

/**
 * @description: 启动页，首次启动进入引导页，之后进入主页面（主页面清除首次标记）
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Class<?> next = App.get().getSharedUtil().getIsFirst() ? IntroActivity.class : MainActivity.class;
        startActivity(new Intent(this, next));
        finish();
    }
}
