package com.example.hp.cloudbying.owner.dingdan.dingdan_vo;

import com.example.hp.cloudbying.owner.dizhi.dizhi_vo;

/**
 * The default address: data of Shop.addressInfo.
 */
public class dingdan_morendizhi_vo extends dizhi_vo.DataBean {}
