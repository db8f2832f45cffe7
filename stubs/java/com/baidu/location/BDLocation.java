// Stand-in for the Baidu location SDK's BDLocation (com.baidu.location): one fix as LocationClient
// reports it (a network fix with the machine's configured position).
package com.baidu.location;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkLocation = 161;

    private final String mTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    private final String mCity;
    private final double mLongitude;
    private final double mLatitude;

    BDLocation(String city, double longitude, double latitude) {
        mCity = city;
        mLongitude = longitude;
        mLatitude = latitude;
    }

    public String getTime() {
        return mTime;
    }

    /**
     * Always a network fix here; the Baidu SDK reports each fix's own type.
     */
    public int getLocType() {
        return TypeNetWorkLocation;
    }

    /** null when the client's option asked for no address. */
    public String getCity() {
        return mCity;
    }

    /**
     * Only the city here; Baidu gives the full address.
     */
    public String getAddrStr() {
        return mCity;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public double getLatitude() {
        return mLatitude;
    }

    // A configured position has no accuracy radius, motion, satellites or operator.
    public float getRadius() {
        return 0f;
    }

    public float getSpeed() {
        return 0f;
    }

    public int getSatelliteNumber() {
        return 0;
    }

    public float getDirection() {
        return 0f;
    }

    public int getOperators() {
        return 0;
    }
}
