/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi, not served): the own location shown on a map.
 */
package com.baidu.mapapi.map;

public class MyLocationData {
    public float accuracy;
    public float direction;
    public double latitude;
    public double longitude;

    public static class Builder {
        private final MyLocationData d = new MyLocationData();

        public Builder accuracy(float accuracy) {
            d.accuracy = accuracy;
            return this;
        }

        public Builder direction(float direction) {
            d.direction = direction;
            return this;
        }

        public Builder latitude(double latitude) {
            d.latitude = latitude;
            return this;
        }

        public Builder longitude(double longitude) {
            d.longitude = longitude;
            return this;
        }

        /**
         * Returns the Builder's own object, which later setters still change; Baidu's build makes
         * a new one.
         */
        public MyLocationData build() {
            return d;
        }
    }
}
