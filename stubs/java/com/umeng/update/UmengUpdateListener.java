// Stand-in for the Umeng update SDK's UmengUpdateListener (com.umeng.update).
package com.umeng.update;

public interface UmengUpdateListener {
    int STATUS_NO_UPDATE = 1;

    void onUpdateReturned(int updateStatus);
}
