// Stand-in for the Baidu map SDK's MarkerOptions (com.baidu.mapapi.map): where a marker goes.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions {
    LatLng mPosition;

    public MarkerOptions position(LatLng position) {
        mPosition = position;
        return this;
    }
}
