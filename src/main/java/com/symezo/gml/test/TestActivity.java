/*
 * Debug menu with two buttons, each opening one test screen. The payment test screen gets a page
 * URL as its "url" extra.
 */
package com.symezo.gml.test;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.symezo.gml.R;
import com.symezo.gml.activity.BaseActivity;

/**
 * 测试菜单: opens the test screens.
 */
public class TestActivity extends BaseActivity implements View.OnClickListener {

    // A page of the app's own server (the setting RequestAdapter reads), so a test run reaches no outside site.
    private static final String ALIPAY_WAP_URL = System.getProperty("gml.server", "https://www.service.example/")
            + "files/agreement.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        setTitle("测试");

        findViewById(R.id.btn_test_alipay).setOnClickListener(this);
        findViewById(R.id.btn_test_umeng_login).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // mIntent and mContext are fields of BaseActivity. A click on any other id does nothing.
        switch (v.getId()) {
            case R.id.btn_test_alipay:
                mIntent = new Intent(mContext, TestAlipayWapActivity.class);
                mIntent.putExtra("url", ALIPAY_WAP_URL);
                startActivity(mIntent);
                break;
            case R.id.btn_test_umeng_login:
                // The login test screen is started with no extras.
                startActivity(new Intent(mContext, TestUmengLogin.class));
                break;
        }
    }
}
