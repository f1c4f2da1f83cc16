package com.welvimex.newpossdk;

/**
 * 资源类
 */
public final class R {

}
