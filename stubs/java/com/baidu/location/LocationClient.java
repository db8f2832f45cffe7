// Stand-in for the Baidu location SDK's LocationClient (com.baidu.location): after start() it
// reports one fix on the main thread, taken from this machine's system properties
// gml.location.city, gml.location.longitude and gml.location.latitude (default 北京 116.404, 39.915).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> mListeners = new ArrayList<>();
    private LocationClientOption mOption = new LocationClientOption();

    private final Runnable mReport = new Runnable() {
        @Override
        public void run() {
            BDLocation location = new BDLocation(
                    mOption.mIsNeedAddress ? System.getProperty("gml.location.city", "北京") : null,
                    Double.parseDouble(System.getProperty("gml.location.longitude", "116.404")),
                    Double.parseDouble(System.getProperty("gml.location.latitude", "39.915")));
            for (BDLocationListener listener : new ArrayList<>(mListeners)) {
                listener.onReceiveLocation(location);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        mListeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        mOption = option;
    }

    /**
     * One report per start(), even with a scan span set; the Baidu SDK keeps reporting at that
     * span.
     */
    public void start() {
        mHandler.removeCallbacks(mReport);
        mHandler.post(mReport);
    }

    /** A report not yet delivered is dropped. */
    public void stop() {
        mHandler.removeCallbacks(mReport);
    }
}
