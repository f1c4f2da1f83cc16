package com.example.hp.cloudbying.utils.bean;

/** The shop page's name for the coupon list answer: same members as GoodsCaptreDetialJB. */
public class GoodstialCaptersJb extends GoodsCaptreDetialJB {
}
