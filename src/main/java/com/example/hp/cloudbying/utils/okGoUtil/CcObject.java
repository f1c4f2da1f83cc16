/*
 * Same shape as Cc, but the method name differs, so one class can implement both.
 */
package com.example.hp.cloudbying.utils.okGoUtil;

public interface CcObject<T> {
    void CallBackObject(T t);
}
