package me.telnozo.baidusdk.bean;

import java.io.Serializable;

/**
 * A branch shown as a marker on the map; the marker carries it as its extra "info".
 */
public class GetBranchBean implements Serializable {
    private double lat;
    private double lon;

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }
}
