/*
 * Callback contract for reporting location success or failure codes.
 */
package me.telnozo.baidusdk;

import com.baidu.location.BDLocation;

public interface LocationCallBack {
    void onLocationSuccess(BDLocation location);
    void onLocationFail(int code, String errorInfo);
}
