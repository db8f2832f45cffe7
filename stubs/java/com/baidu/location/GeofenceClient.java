// Stand-in for the Baidu location SDK's GeofenceClient (com.baidu.location): no geofences are used.
package com.baidu.location;

import android.content.Context;

public class GeofenceClient {
    public GeofenceClient(Context context) {
    }
}
