/*
 * Switches one coloured LED on or off. It maps the color to a device LED name and the status to 1
 * or 0, then calls the device SDK.
 */
package com.welvimex.newpossdk.led;

import com.welvimex.newpossdk.util.LogUtils;

public class Led {
    /**
     * 设置灯
     *
     * @param color
     *            灯颜色
     * @param status
     *            灯的状态
     */
    public void setLight(LEDColor color, LEDStatus status) {
        LogUtils.LOGI("setLight");
        boolean flag = true;
        String ledName = "";
		int lightState;// 点亮状态
        // Any status other than ON, including null, turns the light off.
        if (LEDStatus.ON == status) {
			lightState = 1;
        } else {
			lightState = 0;
        }

        // 转换颜色值
        switch (color) {
            case RED:
                ledName = "mif_led_red";
                break;
            case GREEN:
                ledName = "mif_led_green";
                break;
            case YELLOW:
                ledName = "mif_led_yellow";
                break;
            case BLUE:
                ledName = "mif_led_blue";
                break;
            default:
                flag = false;
                LogUtils.LOGE("setLight error : color error");
                break;
		}
		// The device is called only when the switch matched a color and set ledName.
		if (true == flag) {
			com.pos.device.led.Led.setLight(ledName, lightState);
			LogUtils.LOGI("setLight ok");
        }
    }
}
