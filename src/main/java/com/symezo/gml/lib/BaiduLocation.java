/*
 * Wraps one shared location client: getInstance creates the object on first use, initBaiduLocation
 * builds the client, registers the inner listener and creates a geofence client, and the listener
 * formats each location result as a text report. The report goes to mTvLocationResult when that
 * view is set and to the log. The client is then stopped, so updates end after the first report.
 */
package com.symezo.gml.lib;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.GeofenceClient;
import com.baidu.location.LocationClient;

public class BaiduLocation {
    /**
     * Shared instance, created lazily by getInstance; the check has no locking.
     */
    public static BaiduLocation mBaiduLocation = null;
    public LocationClient mLocationClient;
    public MyLocationListener mMyLocationListener;
    /**
     * logMsg writes to this view only when it is non-null; otherwise reports go only to the log.
     */
    public TextView mTvLocationResult;
    public GeofenceClient mGeofenceClient;

    public static BaiduLocation getInstance() {
        if (mBaiduLocation == null)
            mBaiduLocation = new BaiduLocation();
        return mBaiduLocation;
    }

    public LocationClient getLocationClient() {
        return mLocationClient;
    }

    public TextView getTvLocationResult() {
        return mTvLocationResult;
    }

    /**
     * Must run before the client is started, because mLocationClient stays null until then and the
     * listener calls stop on it.
     */
    public void initBaiduLocation(Context context) {
        mLocationClient = new LocationClient(context);
        mMyLocationListener = new MyLocationListener();
        mLocationClient.registerLocationListener(mMyLocationListener); //注册监听函数
        mGeofenceClient = new GeofenceClient(context);
    }

    /**
     * 显示请求字符串
     */
    public void logMsg(String str) {
        // Exceptions from setText are printed and swallowed so a failing view does not break the
        // location callback.
        try {
            if (mTvLocationResult != null)
                mTvLocationResult.setText(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 实现定位回调监听, 收到一次结果后停止定位
     */
    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            //Receive Location
            StringBuffer sb = new StringBuffer(256);

            // Every report starts with time, type code, latitude, longitude and radius.
            sb.append("time : ");
            sb.append(location.getTime());
            sb.append("\nerror code : ");
            sb.append(location.getLocType());
            sb.append("\nlatitude : ");
            sb.append(location.getLatitude());
            sb.append("\nlontitude : ");
            sb.append(location.getLongitude());
            sb.append("\nradius : ");
            sb.append(location.getRadius());
            // GPS fixes add speed, satellite count, direction and address; network fixes add
            // address and operator; any other type code keeps only the common fields.
            if (location.getLocType() == BDLocation.TypeGpsLocation) {
                sb.append("\nspeed : ");
                sb.append(location.getSpeed());
                sb.append("\nsatellite : ");
                sb.append(location.getSatelliteNumber());
                sb.append("\ndirection : ");
                sb.append(location.getDirection());
                sb.append("\naddr : ");
                sb.append(location.getAddrStr());
            } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
                sb.append("\naddr : ");
                sb.append(location.getAddrStr());
                //运营商信息
                sb.append("\noperationers : ");
                sb.append(location.getOperators());
            }
            logMsg(sb.toString());
            Log.i("BaiduLocationApiDem", sb.toString());
            // After this stop, another report needs the client started again.
            mLocationClient.stop();
        }
    }
}
