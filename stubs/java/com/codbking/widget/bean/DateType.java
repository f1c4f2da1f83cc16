/*
 * Stand-in for com.github.codbking:PickTime (not served): the kinds of picker. TYPE_ALL picks a
 * date and a time.
 */
package com.codbking.widget.bean;

public enum DateType {
    TYPE_ALL
}
