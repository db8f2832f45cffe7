/*
 * Only declares a callback interface that receives an Android Message.
 */
package com.symezo.gml.event;

import android.os.Message;

public class UserInfoStatusEvent {
    public interface DataCallback {
        void callback(Message msg);
    }
}
