/*
 * Stand-in for the Baidu location SDK (com.baidu.location, not served): a fix, as LocationClient makes it
 * from its setting. The type codes are the SDK's.
 */
package com.baidu.location;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeCacheLocation = 65;
    public static final int TypeOffLineLocationFail = 67;
    public static final int TypeOffLineLocationNetworkFail = 68;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private double latitude;
    private double longitude;
    private String city;
    private int locType;
    private float radius;

    /** A fix from "latitude,longitude,city[,locType]"; the type defaults to a network fix. */
    static BDLocation of(String setting) {
        String[] f = setting.split(",", -1);
        BDLocation l = new BDLocation();
        l.latitude = Double.parseDouble(f[0]);
        l.longitude = Double.parseDouble(f[1]);
        l.city = f[2];
        l.locType = f.length > 3 ? Integer.parseInt(f[3]) : TypeNetWorkLocation;
        l.radius = 30;
        return l;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public int getLocType() {
        return locType;
    }

    public float getRadius() {
        return radius;
    }

    public String getAddrStr() {
        return city;
    }
}
