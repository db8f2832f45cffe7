/*
 * Copies the required "shop_id" extra from the source into the activity's shopId field, and fails
 * when it is absent.
 */
package com.symezo.gml.activity;

import com.f2prateek.dart.Dart;

// Generated code from Dart. Do not modify!
public class ShopPictureActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, ShopPictureActivity target, Object source) {
    Object value = null;
    value = finder.getExtra(source, "shop_id");
    // A missing extra stops injection with an exception instead of leaving shopId null.
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'shop_id' for field 'shopId' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.shopId = (java.lang.String)value;
  }
}
