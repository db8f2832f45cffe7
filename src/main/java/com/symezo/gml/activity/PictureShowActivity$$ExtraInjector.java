/*
 * Reads the required "picture" extra into PictureShowActivity.mExtraPicture, throwing
 * IllegalStateException when it is absent; the cast needs the extra to be a Picture.
 */
package com.symezo.gml.activity;

import com.f2prateek.dart.Dart;

public class PictureShowActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, final com.symezo.gml.activity.PictureShowActivity target, Object source) {
    Object value = null;
    value = finder.getExtra(source, "picture");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'picture' for field 'mExtraPicture' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.mExtraPicture = (com.symezo.gml.bean.entity.Picture) value;
  }
}
