/*
 * Copies the two required string extras, barber_id then shop_id, from the source into the
 * activity's fields, and throws IllegalStateException when either one is absent.
 */
package com.symezo.gml.activity;

import com.f2prateek.dart.Dart;

public class BarberDetailActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, final BarberDetailActivity target, Object source) {
    Object value = null;

    value = finder.getExtra(source, "barber_id");
    if (null == value) {
      throw new IllegalStateException("Required extra with key 'barber_id' for field 'mExtraBarberid' was not found. If this extra is optional add '@Optional' annotation.");
    }
    // The cast assumes the extra is a String; any other type throws ClassCastException before
    // shop_id is read.
    target.mExtraBarberid = (java.lang.String) value;

    value = finder.getExtra(source, "shop_id");
    if (null == value) {
      throw new IllegalStateException("Required extra with key 'shop_id' for field 'mExtraShopid' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.mExtraShopid = (java.lang.String) value;
  }
}
