/*
 * Runs once per process at startup: it stores the application context in a static field,
 * initialises the universal image loader with its default configuration, then starts the device
 * engine. getContext returns that context, or null if called before onCreate.
 */
package com.example.hp.cloudbying.utils.xiazai_guanli.base;

import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.welvimex.newpossdk.DeviceEngine;

public class BaseApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        DeviceEngine.startUp(this);
    }

    public static Context getContext() {
        return context;
    }
}
