/*
 * Copies the required "invite_code" extra from source into
 * UserRebateListActivity.mExtraInviteCode, throwing IllegalStateException when it is absent so the
 * activity never runs with a null code.
 */
package com.symezo.gml.activity.user;

import com.f2prateek.dart.Dart;

public class UserRebateListActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, UserRebateListActivity target, Object source) {
    Object value = null;
    value = finder.getExtra(source, "invite_code");
    if (null == value) {
      throw new IllegalStateException("Required extra with key 'invite_code' for field 'mExtraInviteCode' was not found. If this extra is optional add '@Optional' annotation.");
    }
    // The cast assumes the extra is a String; any other type throws ClassCastException here.
    target.mExtraInviteCode = (String)(value);
  }
}
