/*
 * Displays one web page: the required url and title extras come in through Dart, the title becomes
 * the screen title, and the WebView loads the url.
 */
package com.symezo.gml.activity;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.f2prateek.dart.Dart;
import com.f2prateek.dart.InjectExtra;
import com.symezo.gml.R;

public class WebViewActivity extends BaseActivity {

    @InjectExtra(EXTRA_URL)
    String mExtraUrl;
    @InjectExtra(EXTRA_TITLE)
    String mExtraTitle;

    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";

    @InjectView(R.id.webview)
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.inject(this);
        // Injection must come before setTitle and loadUrl, which read the two extra fields.
        Dart.inject(this);
        setTitle(mExtraTitle);

        mWebView.loadUrl(mExtraUrl);
    }
}
