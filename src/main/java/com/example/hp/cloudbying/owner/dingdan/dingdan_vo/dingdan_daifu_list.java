package com.example.hp.cloudbying.owner.dingdan.dingdan_vo;

/**
 * Answer of OrderShop.getList for the to-pay tab: the same shape as dingdan_quanbu_list.
 */
public class dingdan_daifu_list extends dingdan_quanbu_list {
}
