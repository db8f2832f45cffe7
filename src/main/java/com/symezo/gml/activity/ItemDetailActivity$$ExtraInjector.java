/*
 * Copies the "item_id" intent extra into ItemDetailActivity.mExtraItemId, throwing
 * IllegalStateException when the extra is absent.
 */
package com.symezo.gml.activity;

import com.f2prateek.dart.Dart;

public class ItemDetailActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, final com.symezo.gml.activity.ItemDetailActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "item_id");
    if (null == object) {
      throw new java.lang.IllegalStateException("Required extra with key 'item_id' for field 'mExtraItemId' was not found. If this extra is optional add '@Optional' annotation.");
    }
    // A non-String value under this key would fail at this cast.
    target.mExtraItemId = (java.lang.String) object;
  }
}
