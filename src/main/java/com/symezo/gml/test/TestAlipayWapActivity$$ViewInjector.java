/*
 * Binds the view with id wv_alipay to the activity's mWvAlipay field, failing if the layout lacks
 * that id. reset clears the field again.
 */
package com.symezo.gml.test;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.symezo.gml.R;

public class TestAlipayWapActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final TestAlipayWapActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.wv_alipay, "field 'mWvAlipay'");
        target.mWvAlipay = (WebView) view;
    }

    public static void reset(TestAlipayWapActivity target) {
        target.mWvAlipay = null;
    }
}
