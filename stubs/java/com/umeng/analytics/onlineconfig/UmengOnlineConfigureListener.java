// Stand-in for Umeng analytics' UmengOnlineConfigureListener (com.umeng.analytics.onlineconfig).
package com.umeng.analytics.onlineconfig;

import org.json.JSONObject;

public interface UmengOnlineConfigureListener {
    void onDataReceived(JSONObject data);
}
