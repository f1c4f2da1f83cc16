/*
 * Base for card-reader steps; execute runs one, leaving any outcome in mRet.
 */
package com.welvimex.newpossdk.cardslot;

public abstract class Action {
    protected Object mRet;

    protected Object getRet() {
        return mRet;
    }

    public abstract void execute();
}
