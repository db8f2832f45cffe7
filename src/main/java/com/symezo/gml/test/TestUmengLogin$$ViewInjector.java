/*
 * Wires TestUmengLogin to its layout. It binds the progress bar and scroll view fields and
 * attaches a click listener to each of the three login buttons. Every listener calls doOauthVerify
 * with the clicked view, which tells the buttons apart by id. reset clears the two view fields but
 * leaves the listeners on the buttons.
 */
package com.symezo.gml.test;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.symezo.gml.R;

public class TestUmengLogin$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final TestUmengLogin target, Object source) {
        View view;
        // Each findRequiredView fails when its id is missing, so the layout must contain all five
        // ids.
        view = finder.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'");
        target.mProgressBar = (ProgressBar) view;
        view = finder.findRequiredView(source, R.id.layout_content, "field 'mLayoutContent'");
        target.mLayoutContent = (ScrollView) view;
        view = finder.findRequiredView(source, R.id.btn_weibo_login, "method 'doOauthVerify'");
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View p0
                    ) {
                        // All three buttons share this method, so adding a button means adding a
                        // branch in doOauthVerify's switch.
                        target.doOauthVerify(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.btn_qq_login, "method 'doOauthVerify'");
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View p0
                    ) {
                        target.doOauthVerify(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.btn_wechat_login, "method 'doOauthVerify'");
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View p0
                    ) {
                        target.doOauthVerify(p0);
                    }
                });
    }

    /**
     * Only the field references are cleared; button listeners stay attached.
     */
    public static void reset(TestUmengLogin target) {
        target.mProgressBar = null;
        target.mLayoutContent = null;
    }
}
