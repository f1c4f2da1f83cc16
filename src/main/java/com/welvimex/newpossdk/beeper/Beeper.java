/*
 * Wraps the platform beeper with two calls: one takes a frequency in Hz and a duration in ms, and
 * the other uses the device's default sound. Each call is logged. SDK failures are caught, logged
 * and printed, so callers get no error signal.
 */
package com.welvimex.newpossdk.beeper;

import com.welvimex.newpossdk.util.LogUtils;
import com.pos.device.SDKException;

/**
 * 蜂鸣器
 */
public class Beeper {

    /**
     * 蜂鸣器鸣叫
     *
     * @param frequency  频率，单位：hz
     * @param durationMs 持续时间，单位：ms
     */
    public void beep(int frequency, int durationMs) {
        LogUtils.LOGI("beep(int frequency, int durationMs),frequencyHz = " + frequency + ",durationMs = " + durationMs);
        try {
            // Fetches the platform beeper through getInstance on every call instead of keeping it
            // in a field.
            com.pos.device.beeper.Beeper.getInstance().beep(frequency, durationMs);
        } catch (SDKException e) {
            LogUtils.LOGE("beep failed" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 蜂鸣器鸣叫
     */
    public void beep() {
        LogUtils.LOGI("beep()");
        try {
            com.pos.device.beeper.Beeper.getInstance().beep();
        } catch (SDKException e) {
            LogUtils.LOGE("beep failed" + e.toString());
            e.printStackTrace();
        }
    }


}
