/*
 * Declares callbacks a header view implements to react to pulling, refreshing, completion, reset
 * and position updates that carry a State.
 */
package com.example.hp.cloudbying.owner.utils;

public interface RefreshHeader {
    public void pull();


    public void refreshing();


    public void complete();


    public void onPositionChange(float x, float y, float pullViewHeight, boolean isToOut, State status);


    public void reset();
}
