/*
 * Stand-in for UMeng share (not served): a WeChat mini-program card.
 */
package com.umeng.socialize.media;

public class UMMin extends BaseMediaObject {
    public UMMin(String webpageUrl) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setPath(String path) {
    }

    public void setUserName(String userName) {
    }
}
