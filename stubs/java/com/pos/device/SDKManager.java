// Stand-in for the NEWPOS terminal SDK (com.pos.device, vendor jar, not served): called members only.
package com.pos.device;

import android.content.Context;

/** Binding to the terminal service; here the service is in-process and ready at once. */
public class SDKManager {
    /** True between init and release. */
    public static boolean started;

    public static void init(Context context, SDKManagerCallback callback) {
        started = true;
        callback.onFinish();
    }

    public static void release() {
        started = false;
    }
}
