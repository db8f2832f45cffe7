/*
 * Fills mExtraTitle from the "title" extra and mExtraUrl from the "url" extra, in that order, and
 * throws IllegalStateException for the first one that is missing.
 */
package com.symezo.gml.activity;

import com.f2prateek.dart.Dart;

// Generated code from Dart. Do not modify!
public class WebViewActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, WebViewActivity target, Object source) {
    Object value = null;
    value = finder.getExtra(source, "title");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'title' for field 'mExtraTitle' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.mExtraTitle = (java.lang.String)value;
    // If title was missing, injection has already thrown and url is never read, so the caller must
    // supply both.
    value = finder.getExtra(source, "url");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'url' for field 'mExtraUrl' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.mExtraUrl = (java.lang.String)value;
  }
}
