/*
 * A single-method generic callback, so it can be given as a lambda taking a T.
 */
package com.example.hp.cloudbying.utils.okGoUtil;

/**
 * 联网回调
 */
public interface Cc<T> {
    void CallBack(T t);
}
