/*
 * Shows the about screen with the version name read through CommonUtils, prefixed by the version
 * label, in the tv_version text view.
 */
package com.symezo.gml.activity.setting;

import android.os.Bundle;
import android.widget.TextView;

import com.symezo.gml.R;
import com.symezo.gml.activity.BaseActivity;
import com.symezo.gml.util.CommonUtils;

/**
 * 关于我们
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        setTitle("关于我们");

        ((TextView) findViewById(R.id.tv_version)).setText("版本：" + CommonUtils.getVersionName(mContext));
    }
}
