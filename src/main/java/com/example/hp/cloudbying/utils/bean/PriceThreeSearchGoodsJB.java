package com.example.hp.cloudbying.utils.bean;

/** Answer of DistributorGoods.getList sorted by price. */
public class PriceThreeSearchGoodsJB extends ThreeSearchGoodsJB {}
