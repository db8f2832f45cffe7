/*
 * Reads the required order_id extra from the source through the Dart finder and stores it in the
 * activity's mExtraOrderid, throwing IllegalStateException when the extra is absent.
 */
package com.symezo.gml.activity;

import com.f2prateek.dart.Dart;

public class OrderSuccessActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, OrderSuccessActivity target, Object source) {
    Object value = null;
    value = finder.getExtra(source, "order_id");
    if (null == value) {
      throw new IllegalStateException("Required extra with key 'order_id' for field 'mExtraOrderid' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.mExtraOrderid = (String) value;
  }
}
