/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi, not served): something drawn on a map.
 */
package com.baidu.mapapi.map;

public class Overlay {
}
