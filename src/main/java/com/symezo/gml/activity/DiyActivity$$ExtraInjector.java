/*
 * Copies the required "type" extra from source into DiyActivity.mExtraType, unboxing it from
 * Integer; a missing extra throws IllegalStateException.
 */
package com.symezo.gml.activity;

import com.f2prateek.dart.Dart;

public class DiyActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, final DiyActivity target, Object source) {
    Object value = null;

    value = finder.getExtra(source, "type");
    if (null == value) {
      throw new IllegalStateException("Required extra with key 'type' for field 'mExtraType' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.mExtraType = (Integer) value;
  }
}
