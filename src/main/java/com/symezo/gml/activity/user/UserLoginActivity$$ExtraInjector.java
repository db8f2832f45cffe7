/*
 * Copies the required "is_relog" extra from the source into the activity's isRelog field, and
 * throws IllegalStateException when it is missing, so the login screen never runs without it.
 */
package com.symezo.gml.activity.user;

import com.f2prateek.dart.Dart;

public class UserLoginActivity$$ExtraInjector
{
    public static void inject(Dart.Finder finder, final com.symezo.gml.activity.user.UserLoginActivity target, Object source) {
        Object value = null;
        value = finder.getExtra(source, "is_relog");
        if (value == null) {
            throw new IllegalStateException("Required extra with key 'is_relog' for field 'isRelog' was not found. If this extra is optional add '@Optional' annotation.");
        }
        target.isRelog = (java.lang.Boolean) value;
    }
}
