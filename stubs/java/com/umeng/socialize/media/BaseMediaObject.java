/*
 * Stand-in for UMeng share (not served): what a share carries. The stand-in does not send it
 * anywhere, so it keeps nothing.
 */
package com.umeng.socialize.media;

public abstract class BaseMediaObject {
    public void setThumb(UMImage thumb) {
    }
}
