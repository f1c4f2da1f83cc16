// Stand-in for the NEWPOS terminal SDK (com.pos.device, vendor jar, not served): called members only.
package com.pos.device.config;

public class DevConfig {
    public static String getSN() {
        return "NP0000000001";
    }

    public static String getMachine() {
        return "N910";
    }

    public static String getHardwareVersion() {
        return "V1.0";
    }
}
