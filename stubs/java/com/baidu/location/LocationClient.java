/*
 * Stand-in for the Baidu location SDK's LocationClient (com.baidu.location, not served). No positioning:
 * each request of a started client delivers, on the main looper, the fix that the setting FIX names to the
 * registered listeners. FIX is "latitude,longitude,city[,locType]", from the system property
 * "baidu.location" (default: a point in Jinan); a locType other than 61/161 is a failed fix.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    public static String FIX = System.getProperty("baidu.location", "36.651216,117.120095,济南市");
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public int requestLocation() {
        final BDLocation fix = BDLocation.of(FIX);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (BDLocationListener l : new ArrayList<>(listeners)) {
                    if (started) {
                        l.onReceiveLocation(fix);
                    }
                }
            }
        });
        return 0;
    }
}
