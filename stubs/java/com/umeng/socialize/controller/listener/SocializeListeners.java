// Stand-in for the Umeng social SDK's SocializeListeners (com.umeng.socialize.controller.listener).
package com.umeng.socialize.controller.listener;

import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.exception.SocializeException;

import java.util.Map;

public class SocializeListeners {

    public interface UMDataListener {
        void onStart();

        /** status 200 with the platform's account fields, or another status with null. */
        void onComplete(int status, Map<String, Object> info);
    }

    public interface UMAuthListener {
        void onError(SocializeException e, SHARE_MEDIA platform);

        /** value holds the account's "uid". */
        void onComplete(Bundle value, SHARE_MEDIA platform);

        void onCancel(SHARE_MEDIA platform);

        void onStart(SHARE_MEDIA platform);
    }
}
