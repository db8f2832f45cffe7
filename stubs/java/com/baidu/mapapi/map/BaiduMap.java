// Stand-in for the Baidu map SDK's BaiduMap (com.baidu.mapapi.map): the map of a MapView; a marker
// added here is drawn by that view.
package com.baidu.mapapi.map;

public class BaiduMap {
    private final MapView mView;

    BaiduMap(MapView view) {
        mView = view;
    }

    public void addOverlay(MarkerOptions options) {
        mView.showMarker(options.mPosition);
    }
}
