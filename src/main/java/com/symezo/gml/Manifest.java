/*
 * Holds two permission name strings as constants in a nested permission class.
 */
package com.symezo.gml;

@SuppressWarnings("all")
public final class Manifest {
    public static final class permission {
        public static final String BAIDU_LOCATION_SERVICE = "android.permission.BAIDU_LOCATION_SERVICE";

        public static final String WRITE_APN_SETTINGS = "android.permission.WRITE_APN_SETTINGS";
    }
}
