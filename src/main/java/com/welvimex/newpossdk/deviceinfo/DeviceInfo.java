/*
 * Reports device identity values. The serial number, model and hardware version come straight from
 * the platform DevConfig, and the SDK version and vendor are fixed strings. The OS version is read
 * from a key=value image version file and falls back to a default when it is missing.
 */
package com.welvimex.newpossdk.deviceinfo;

import android.text.TextUtils;

import com.welvimex.newpossdk.util.LogUtils;
import com.pos.device.config.DevConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class DeviceInfo {
    /**
     * Read as plain key=value lines; getOSVersion looks up the value of the line whose key is
     * image.
     */
    private static final String IMG_VERSION_PATH = "/image_version.ini";

    public String getSN() {
        return DevConfig.getSN();
    }

    public String getModel() {
        return DevConfig.getMachine();
    }

    public String getSDKVersion() {
        return "0.0.1";
    }

    public String getOSVersion() {
        String version = getTagValueFromFile(IMG_VERSION_PATH, "image");
        // A missing file, no matching line, or a line such as image= with nothing after the '='
        // all end here, so 1.0.0 is returned.
        if (TextUtils.isEmpty(version)) {
            version = "1.0.0";
        }

        return version;
    }

    public String getVendor() {
        return "NEWPOS";
    }

    public String getHardwareVersion(){
        return DevConfig.getHardwareVersion();
    }

    /**
     * 从固定格式的文件中获取Tag对应的值
     * @param path 文件路径
     * @param tag tag标签
     * @return tag标签对应的值
     */
    private static String getTagValueFromFile(String path, String tag) {
        String val = null;
        File file = new File(path);
        if (!file.exists()) {
            return val;
        }

        BufferedReader br = null;
        try {
            br = new BufferedReader(new FileReader(file));
            String temp;
            temp = br.readLine();
            while (temp != null) {
                // Only the first line that begins exactly with the tag followed by '=' counts;
                // leading spaces or a longer key such as imageX=1 do not match.
                if (temp.startsWith(tag + "=")) {
                    val = temp;
                    break;
                }
                temp = br.readLine();
            }

            if (val != null) {
                // Drops the tag and the '='; for tag image and the line image=2.1, tag.length() +
                // 1 is 6, which leaves 2.1.
                val = val.substring(tag.length() + 1);
            }
        } catch (IOException e) {
            // A read error can only happen before a match is stored, so null is returned.
            LogUtils.LOGE(e.getMessage());
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return val;
    }
}
