package com.example.hp.cloudbying.utils.bean;

/** The cart's name for the coupon list answer: same members as GoodsCaptreDetialJB. */
public class CaptureRectivedJB extends GoodsCaptreDetialJB {
}
