/*
 * Reads the required "extra_shop_id" extra into mExtraShopId and throws IllegalStateException when
 * the caller did not supply it.
 */
package com.symezo.gml.activity;

import com.f2prateek.dart.Dart;

// Generated code from Dart. Do not modify!
public class ShopPromotionActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, ShopPromotionActivity target, Object source) {
    Object value = null;
    value = finder.getExtra(source, "extra_shop_id");
    // Because absence is an error, the activity never requests promotions with a null shop id.
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'extra_shop_id' for field 'mExtraShopId' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.mExtraShopId = (java.lang.String)value;
  }
}
