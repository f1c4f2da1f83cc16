package com.welvimex.newpossdk;

/**
 * 所有SDK异常的基类
 */
public class NewposSDKException extends Exception {
}
