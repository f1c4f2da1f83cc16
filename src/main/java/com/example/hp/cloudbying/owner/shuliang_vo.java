/*
 * Holds the counters as separate fields read through getters. All of them are text except
 * groupOrder, an int, which reads 0 when unset rather than null.
 */
package com.example.hp.cloudbying.owner;

/** The data of Shop.getTotal: the shop's counters. */
public class shuliang_vo {
    private String goods;
    private String distributor;
    private String notice;
    private String integral;
    private String coupon;
    private int groupOrder;
    private String online;

    public String getGoods() {
        return goods;
    }

    public String getDistributor() {
        return distributor;
    }

    public String getNotice() {
        return notice;
    }

    public String getIntegral() {
        return integral;
    }

    public String getCoupon() {
        return coupon;
    }

    public int getGroupOrder() {
        return groupOrder;
    }

    public String getOnline() {
        return online;
    }
}
