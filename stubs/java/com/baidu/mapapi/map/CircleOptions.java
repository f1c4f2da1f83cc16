/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi, not served): a circle to draw.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class CircleOptions extends OverlayOptions {
    public LatLng center;
    public int radius;
    public int fillColor;
    public Stroke stroke;

    /**
     * In the Baidu SDK a null centre throws IllegalArgumentException; this stub stores null.
     */
    public CircleOptions center(LatLng center) {
        this.center = center;
        return this;
    }

    public CircleOptions radius(int radius) {
        this.radius = radius;
        return this;
    }

    public CircleOptions fillColor(int fillColor) {
        this.fillColor = fillColor;
        return this;
    }

    public CircleOptions stroke(Stroke stroke) {
        this.stroke = stroke;
        return this;
    }
}
