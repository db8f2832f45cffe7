// Stand-in for the Umeng update SDK's UmengUpdateAgent (com.umeng.update): there is no newer build to
// offer, so every check answers "no update".
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {
    /** listener may be null for a silent check. */
    public static void update(Context context, UmengUpdateListener listener) {
        if (listener != null) {
            // The answer comes at once on the calling thread; the SDK replies only after asking
            // its server.
            listener.onUpdateReturned(UmengUpdateListener.STATUS_NO_UPDATE);
        }
    }
}
