/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi, not served): a marker drawn on a map, with its extra info.
 */
package com.baidu.mapapi.map;

import android.os.Bundle;

public class Marker extends Overlay {
    private Bundle extraInfo;

    public void setExtraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
    }
}
