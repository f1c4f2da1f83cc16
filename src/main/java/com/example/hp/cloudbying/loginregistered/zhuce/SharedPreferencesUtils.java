/*
 * Holds process-wide static flags; YANZHENGMA gates SMS code requests.
 */
package com.example.hp.cloudbying.loginregistered.zhuce;

public class SharedPreferencesUtils {
    public static String YANZHENGMA = "0";//验证码发送状态
    public static String PAN_YANZHENGMA = "0";
}
