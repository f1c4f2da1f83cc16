/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi, not served): a marker's icon (a drawable resource).
 */
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    public final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }
}
