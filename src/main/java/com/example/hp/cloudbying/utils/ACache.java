package com.example.hp.cloudbying.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A small key-value cache of strings kept on the device.
 */
public class ACache {
    private final SharedPreferences sp;

    private ACache(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("ACache", Context.MODE_PRIVATE);
    }

    public static ACache get(Context context) {
        return new ACache(context);
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, Object value) {
        put(key, String.valueOf(value));
    }

    /** The value, or null when nothing is stored under the key. */
    public String getAsString(String key) {
        return sp.getString(key, null);
    }

    public void clear() {
        sp.edit().clear().apply();
    }
}
