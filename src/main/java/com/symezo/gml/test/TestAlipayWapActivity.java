/*
 * Shows a web page whose URL comes from the url intent extra, with JavaScript enabled, and keeps
 * every followed link inside the same WebView. The back key steps through the page history before
 * closing the activity.
 */
package com.symezo.gml.test;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.symezo.gml.R;
import com.symezo.gml.activity.BaseActivity;

public class TestAlipayWapActivity extends BaseActivity {


    @InjectView(R.id.wv_alipay)
    WebView mWvAlipay;
    String url;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_alipay_wap);
        // Injection must follow setContentView so the wv_alipay view exists to bind.
        ButterKnife.inject(this);

        // The URL comes only from the starting intent; no default is set here.
        url = getIntent().getStringExtra("url");
        WebSettings settings = mWvAlipay.getSettings();
        settings.setJavaScriptEnabled(true);
        mWvAlipay.loadUrl(url);
        // The client set here handles links followed inside the loaded page.
        mWvAlipay.setWebViewClient(new MyWebViewClient());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the WebView has history, the back key steps back instead of closing the activity.
        // Other keys keep their normal action.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWvAlipay.canGoBack()) {
            mWvAlipay.goBack();
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading each link in this view and returning true keeps navigation inside the
            // activity instead of handing it to another app.
            view.loadUrl(url);
            return true;
        }
    }
}
