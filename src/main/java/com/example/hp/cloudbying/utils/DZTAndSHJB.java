package com.example.hp.cloudbying.utils;

/**
 * Answer of shop.editOrderGoods, shop.editOrderGoodsAgain and Shop.replenishment: only the code is read.
 */
public class DZTAndSHJB extends SureTXJB {}
