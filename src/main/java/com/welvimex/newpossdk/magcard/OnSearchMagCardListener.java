/*
 * Receives a swipe's outcome: parsed track data or an error code.
 */
package com.welvimex.newpossdk.magcard;

public interface OnSearchMagCardListener {
    void onSuccess(TrackData trackData);

    void onFail(int errorCode);
}
