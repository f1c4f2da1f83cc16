/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi, not served): a map that keeps what is drawn on it (overlays, the own location, the camera).
 */
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public final List<OverlayOptions> overlays = new ArrayList<>();
    public MyLocationData myLocation;
    public MapStatus status;

    public void clear() {
        overlays.clear();
    }

    public void setMyLocationData(MyLocationData data) {
        myLocation = data;
    }

    public Overlay addOverlay(OverlayOptions options) {
        overlays.add(options);
        return options instanceof MarkerOptions ? new Marker() : new Overlay();
    }

    public void animateMapStatus(MapStatusUpdate update) {
        status = update.status;
    }
}
