// Stand-in for the NEWPOS terminal SDK (com.pos.device, vendor jar, not served): called members only.
package com.pos.device.led;

import java.util.HashMap;
import java.util.Map;

/** Records each light's last state (1 on, 0 off) by name, e.g. "mif_led_red". */
public class Led {
    public static final Map<String, Integer> lights = new HashMap<>();

    public static void setLight(String name, int state) {
        lights.put(name, state);
    }
}
