/*
 * Copies the required order_id extra from source into mExtraOrderid. It throws
 * IllegalStateException when the extra is absent and ClassCastException when the extra is not a
 * String.
 */
package com.symezo.gml.activity;

import com.f2prateek.dart.Dart;

public class OrderDetailActivity$$ExtraInjector {
    public static void inject(Dart.Finder finder, OrderDetailActivity target, Object source) {
        Object extra = finder.getExtra(source, OrderDetailActivity.EXTRA_ORDER_ID);
        if (extra == null) {
            throw new IllegalStateException("Required extra with key 'order_id' for field 'mExtraOrderid' was not found. If this extra is optional add '@Optional' annotation.");
        }
        target.mExtraOrderid = (String) extra;
    }
}
