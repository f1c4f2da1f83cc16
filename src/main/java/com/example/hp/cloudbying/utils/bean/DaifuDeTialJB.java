/*
 * An order answer mapped through CodeDataJB into a code plus one DataBean. The shop's name sits in
 * ShopInfoBean and each goods line in GoodsListBean. Every value, money included, is kept as a
 * string as sent. No class here has setters, so the beans are only read.
 */
package com.example.hp.cloudbying.utils.bean;

import java.util.List;

/**
 * One order as User.orderInfo answers it for the receipt.
 */
public class DaifuDeTialJB extends CodeDataJB<DaifuDeTialJB.DataBean> {
    /**
     * DataBean is CodeDataJB's T, so getData() on the outer answer returns it already typed.
     */
    public static class DataBean {
        private String orderSn;
        private String createTimeTxt;
        private String zqTimeTxt;
        /**
         * postType and postTypeTxt are two separate strings; this class keeps both and relates
         * neither to the other.
         */
        private String postType;
        private String postTypeTxt;
        private String payTypeTxt;
        private String fee;
        private String discountAmount;
        private String tips;
        private String amount;
        private String mobile;
        private String userName;
        private String userAddress;
        private String msg;
        private ShopInfoBean shopInfo;
        private List<GoodsListBean> goodsList;

        public String getOrderSn() { return orderSn; }
        public String getCreateTimeTxt() { return createTimeTxt; }
        public String getZqTimeTxt() { return zqTimeTxt; }
        public String getPostType() { return postType; }
        public String getPostTypeTxt() { return postTypeTxt; }
        public String getPayTypeTxt() { return payTypeTxt; }
        public String getFee() { return fee; }
        public String getDiscountAmount() { return discountAmount; }
        public String getTips() { return tips; }
        public String getAmount() { return amount; }
        public String getMobile() { return mobile; }
        public String getUserName() { return userName; }
        public String getUserAddress() { return userAddress; }
        public String getMsg() { return msg; }
        public ShopInfoBean getShopInfo() { return shopInfo; }
        public List<GoodsListBean> getGoodsList() { return goodsList; }
    }

    public static class ShopInfoBean {
        private String name;

        public String getName() { return name; }
    }

    public static class GoodsListBean {
        private String name;
        private String number;
        /**
         * total_price is taken as sent; nothing here multiplies number by a unit price.
         */
        private String total_price;

        public String getName() { return name; }
        public String getNumber() { return number; }
        public String getTotal_price() { return total_price; }
    }
}
