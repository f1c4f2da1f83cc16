/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi, not served): what to draw.
 */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
