/*
 * Puts one purchase into a single flat object: the balance, city and distributor ids, the goods'
 * thumbnail, count and unit price, plus fee and total.
 */
package com.example.hp.cloudbying.owner.dingdan.dingdan_vo;

/**
 * One goods bought at once: data of OrderShop.getOrderGoodsInfo.
 */
public class dingdan_xiangqin_vo {
    private String balance;
    private String cityId;
    private String distributorId;
    private String distributorName;
    private String isCanUseCoupon;
    private String thumb;
    /**
     * All ten fields are Strings, so a missing key leaves null instead of 0. Parse number,
     * goodsPrice, fee and totalPrice before computing with them.
     */
    private String number;
    private String goodsPrice;
    private String fee;
    private String totalPrice;

    public String getBalance() {
        return balance;
    }

    public String getCityId() {
        return cityId;
    }

    public String getDistributorId() {
        return distributorId;
    }

    public String getDistributorName() {
        return distributorName;
    }

    public String getIsCanUseCoupon() {
        return isCanUseCoupon;
    }

    public String getThumb() {
        return thumb;
    }

    public String getNumber() {
        return number;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public String getFee() {
        return fee;
    }

    public String getTotalPrice() {
        return totalPrice;
    }
}
