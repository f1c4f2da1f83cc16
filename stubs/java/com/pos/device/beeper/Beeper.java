// Stand-in for the NEWPOS terminal SDK (com.pos.device, vendor jar, not served): called members only.
package com.pos.device.beeper;

import java.util.ArrayList;
import java.util.List;

/** Records each beep as {hz, ms}; beep() is the default tone. */
public class Beeper {
    private static final Beeper INSTANCE = new Beeper();
    public static final List<int[]> beeps = new ArrayList<>();

    public static Beeper getInstance() {
        return INSTANCE;
    }

    public void beep(int hz, int ms) {
        beeps.add(new int[]{hz, ms});
    }

    public void beep() {
        beep(2700, 100);
    }
}
