/*
 * Copies two Intent extras into a ShopDetailActivity through Dart's finder: a required shop id
 * that fails fast when absent, then an optional amount.
 */
package com.symezo.gml.activity;

import com.f2prateek.dart.Dart;

public class ShopDetailActivity$$ExtraInjector
{
  public static void inject (Dart.Finder finder, final ShopDetailActivity target, Object source)
  {
    Object object;

    object = finder.getExtra(source, "shop_id");
    if (object == null) {
      throw new IllegalStateException(
        "Required extra with key 'shop_id' for field 'mExtraShopid' was not found. If this extra is optional add '@Optional' annotation."
      );
    }
    target.mExtraShopid = (java.lang.String) (object);
    // When the amount extra is missing, mExtraAmount is not touched and keeps whatever value it
    // already had.
    object = finder.getExtra(source, "amount");
    if (object != null) {
      target.mExtraAmount = (java.lang.String) (object);
    }
  }
}
