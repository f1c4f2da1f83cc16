package com.example.hp.cloudbying.utils.bean;

/** Answer of Distributor.getList as the supplier search reads it. */
public class GongHuoShangJB extends CitiesSreachJb {}
