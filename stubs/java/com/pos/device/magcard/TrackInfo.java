// Stand-in for the NEWPOS terminal SDK (com.pos.device, vendor jar, not served): called members only.
package com.pos.device.magcard;

/** One track as read: its data and state (0 read well, 1 empty or unreadable). */
public class TrackInfo {
    private final String data;

    TrackInfo(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }

    public int getState() {
        return data == null || data.isEmpty() ? 1 : 0;
    }
}
