/*
 * Reads the required "user_name" extra from source into mExtraUserName, throwing
 * IllegalStateException when it is absent or null, before the cast to String.
 */
package com.symezo.gml.activity.user;

import com.f2prateek.dart.Dart;

public class UserCenterNameActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, UserCenterNameActivity target, Object source) {
    Object view;
    view = finder.getExtra(source, "user_name");
    if (view == null) {
      throw new IllegalStateException("Required extra with key 'user_name' for field 'mExtraUserName' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.mExtraUserName = (java.lang.String) view;
  }
}
