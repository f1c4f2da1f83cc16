/*
 * Stand-in for UMeng share (not served): the platforms the app shares to, with the app each needs.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE;

    /** The package of the app that receives the share. */
    public String appPackage() {
        return "com.tencent.mm";
    }
}
