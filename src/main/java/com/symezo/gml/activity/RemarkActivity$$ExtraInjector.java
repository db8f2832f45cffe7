/*
 * Copies four required string extras from the source into RemarkActivity's fields, in the order
 * type, shop_id, barber_id, order_id. Each lookup goes through the Dart finder. A missing extra
 * throws IllegalStateException at once, so fields read before it stay set and the later ones are
 * never touched.
 */
package com.symezo.gml.activity;

import com.f2prateek.dart.Dart;

public class RemarkActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, RemarkActivity target, Object source) {
    Object value = null;
    value = finder.getExtra(source, "type");
    if (null == value) {
      throw new IllegalStateException("Required extra with key 'type' for field 'mExtraType' was not found. If this extra is optional add '@Optional' annotation.");
    }
    // The cast throws ClassCastException if the extra holds a non-String value, such as an int
    // order id.
    target.mExtraType = (java.lang.String) value;
    value = finder.getExtra(source, "shop_id");
    if (null == value) {
      throw new IllegalStateException("Required extra with key 'shop_id' for field 'mExtraShopId' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.mExtraShopId = (java.lang.String) value;
    value = finder.getExtra(source, "barber_id");
    if (null == value) {
      throw new IllegalStateException("Required extra with key 'barber_id' for field 'mExtraBarberId' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.mExtraBarberId = (java.lang.String) value;
    value = finder.getExtra(source, "order_id");
    if (null == value) {
      throw new IllegalStateException("Required extra with key 'order_id' for field 'mExtraOrderId' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.mExtraOrderId = (java.lang.String) value;
  }
}
