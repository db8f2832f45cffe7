/*
 * Shows one map point with a marker, taken from the two string extras. When either extra is
 * missing or empty, it uses the longitude and latitude that SharedUtil has stored instead. When
 * those are empty too, the map opens with no marker.
 */
package com.symezo.gml.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.symezo.gml.R;
import com.symezo.gml.util.SharedUtil;

/**
 * 地图: shows the point of the "longitude" and "latitude" extras (Router.openMap) with a marker.
 */
public class MapActivity extends BaseActivity {

    public static final String EXTRA_LONGITUDE = "longitude";
    public static final String EXTRA_LATITUDE = "latitude";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        setTitle("地图");

        String lon = getIntent().getStringExtra(EXTRA_LONGITUDE);
        String lat = getIntent().getStringExtra(EXTRA_LATITUDE);
        // An order or shop without coordinates falls back to the located position.
        if (TextUtils.isEmpty(lon) || TextUtils.isEmpty(lat)) {
            lon = SharedUtil.getInstance(mContext).getLocLon();
            lat = SharedUtil.getInstance(mContext).getLocLat();
        }
        if (!TextUtils.isEmpty(lon) && !TextUtils.isEmpty(lat)) {
            MapView mapView = (MapView) findViewById(R.id.mapview);
            // LatLng takes latitude first, so the lat string is parsed into the first argument and
            // lon into the second.
            mapView.getMap().addOverlay(new MarkerOptions()
                    .position(new LatLng(Double.parseDouble(lat), Double.parseDouble(lon))));
        }
    }
}
