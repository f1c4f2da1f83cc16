/*
 * Stand-in for JPush's JPushInterface (push service, not served): the calls the app makes.
 * There is no push service here: the registration id is empty.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static String getRegistrationID(Context context) {
        return "";
    }
}
