/*
 * Wraps a single goods record in data. Every member, prices and stock included, is a string with
 * only a getter, so callers must parse numbers themselves and allow for null.
 */
package com.example.hp.cloudbying.owner.JavaBean;

/**
 * Answer of Shop.getGoodsInfo: one goods of the shop's community shop.
 */
public class GetGoodsInfoJB {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String goodsTitle;
        private String cateId;
        private String goodsThumb;
        private String cateName;
        private String sellPrice;
        /**
         * sellPrice and goodsStock arrive as text. Empty or non-numeric values are not caught
         * here, so parsing them can fail in the caller.
         */
        private String goodsStock;
        private String goodsUnit;
        private String goodsAmple;
        private String recommend;
        private String groupShow;
        /**
         * cheapPrice and cheap are independent strings, and nothing here checks that one is set
         * whenever the other is.
         */
        private String cheapPrice;
        /**
         * groupTime and groupTimeText are stored apart, and this class does not derive either one
         * from the other.
         */
        private String groupTime;
        private String groupTimeText;
        private String cheap;
        private String groupMember;

        public String getGoodsTitle() {
            return goodsTitle;
        }

        public String getCateId() {
            return cateId;
        }

        public String getGoodsThumb() {
            return goodsThumb;
        }

        public String getCateName() {
            return cateName;
        }

        public String getSellPrice() {
            return sellPrice;
        }

        public String getGoodsStock() {
            return goodsStock;
        }

        public String getGoodsUnit() {
            return goodsUnit;
        }

        public String getGoodsAmple() {
            return goodsAmple;
        }

        public String getRecommend() {
            return recommend;
        }

        public String getGroupShow() {
            return groupShow;
        }

        public String getCheapPrice() {
            return cheapPrice;
        }

        public String getGroupTime() {
            return groupTime;
        }

        public String getGroupTimeText() {
            return groupTimeText;
        }

        public String getCheap() {
            return cheap;
        }

        public String getGroupMember() {
            return groupMember;
        }
    }
}
