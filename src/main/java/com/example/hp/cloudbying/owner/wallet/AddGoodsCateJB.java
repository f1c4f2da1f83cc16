package com.example.hp.cloudbying.owner.wallet;

import com.example.hp.cloudbying.owner.dingdan.utils.SheTuanCatergreyJB;

/**
 * Same shape as SheTuanCatergreyJB (categories: id, title).
 */
public class AddGoodsCateJB extends SheTuanCatergreyJB {
}
