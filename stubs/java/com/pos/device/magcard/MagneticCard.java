// Stand-in for the NEWPOS terminal SDK (com.pos.device, vendor jar, not served): called members only.
package com.pos.device.magcard;

public class MagneticCard {
    private final TrackInfo[] tracks;

    MagneticCard(String... tracks) {
        this.tracks = new TrackInfo[]{new TrackInfo(tracks[0]), new TrackInfo(tracks[1]), new TrackInfo(tracks[2])};
    }

    /** Track 1, 2 or 3 by index 0..2. */
    public TrackInfo getTrackInfos(int i) {
        return tracks[i];
    }
}
