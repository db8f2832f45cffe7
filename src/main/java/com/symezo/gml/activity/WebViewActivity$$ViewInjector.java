/*
 * Binds the WebView field during inject and clears it in reset; the webview id must exist in the
 * layout.
 */
package com.symezo.gml.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.symezo.gml.R;

// Generated code from Butter Knife. Do not modify!
public class WebViewActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final WebViewActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'mWebView'");
    target.mWebView = (WebView) view;
  }

  public static void reset(WebViewActivity target) {
    target.mWebView = null;
  }
}
