package com.example.hp.cloudbying.utils.bean;

/** Answer of CartShop.getShopCartList with type -1: the lines whose goods can no longer be bought. */
public class CarByingJBNoUse extends CarByingJB {}
