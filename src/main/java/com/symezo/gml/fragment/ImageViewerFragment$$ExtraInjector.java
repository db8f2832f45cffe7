/*
 * Reads the required image URL extra from the source into ImageViewerFragment.mImageUrl, throwing
 * IllegalStateException when the extra is absent.
 */
package com.symezo.gml.fragment;

import com.f2prateek.dart.Dart;

// Generated code from Dart. Do not modify!
public class ImageViewerFragment$$ExtraInjector {
  public static void inject(Dart.Finder finder, final ImageViewerFragment target, Object source) {
    Object object;
    object = finder.getExtra(source, "intent_image_url");
    if (object == null) {
      throw new java.lang.IllegalStateException("Required extra with key 'intent_image_url' for field 'mImageUrl' was not found. If this extra is optional add '@Optional' annotation.");
    }
    // The cast fails if the extra holds something other than a String.
    target.mImageUrl = (java.lang.String) object;
  }
}
