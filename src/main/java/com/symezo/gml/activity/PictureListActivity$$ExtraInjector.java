/*
 * Copies the required "type" and "id" extras from the source into PictureListActivity's fields,
 * checking type before id and throwing IllegalStateException as soon as one is absent.
 */
package com.symezo.gml.activity;

import com.f2prateek.dart.Dart;

public class PictureListActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, final com.symezo.gml.activity.PictureListActivity target, Object source) {
    Object value = null;
    value = finder.getExtra(source, "type");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'type' for field 'mExtraType' was not found. If this extra is optional add '@Optional' annotation.");
    }
    // The cast throws ClassCastException if the extra is present but not a String.
    target.mExtraType = (java.lang.String) value;
    value = finder.getExtra(source, "id");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'id' for field 'mExtraId' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.mExtraId = (java.lang.String) value;
  }
}
