/*
 * Carries one page of category goods as a list of DataBean records, each holding ids, status
 * flags, stock, prices and images as text. Most fields have both a getter and a setter, so a
 * caller can edit a record in place. marketPrice and goodsThumb can only be written, while id,
 * cateId and thumbList can only be read.
 */
package com.example.hp.cloudbying.owner.dingdan.utils;

import java.util.List;

/**
 * Answer of Shop.getCommunityGoods: one page of the community goods of a category.
 */
public class CatergreyGoodsJb {
    /**
     * Null, not empty, until filled, so guard before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String cateId;
        private String status;
        private String recommend;
        private String goodsAmple;
        private String goodsTitle;
        private String goodsStock;
        private String sellPrice;
        private String marketPrice;
        private String goodsThumb;
        /**
         * The extra images next to goodsThumb; getThumbList hands out the list itself, not a copy.
         */
        private List<String> thumbList;

        public String getId() {
            return id;
        }

        public String getCateId() {
            return cateId;
        }

        public List<String> getThumbList() {
            return thumbList;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getRecommend() {
            return recommend;
        }

        public void setRecommend(String recommend) {
            this.recommend = recommend;
        }

        public String getGoodsAmple() {
            return goodsAmple;
        }

        public void setGoodsAmple(String goodsAmple) {
            this.goodsAmple = goodsAmple;
        }

        public String getGoodsTitle() {
            return goodsTitle;
        }

        public void setGoodsTitle(String goodsTitle) {
            this.goodsTitle = goodsTitle;
        }

        public String getGoodsStock() {
            return goodsStock;
        }

        public void setGoodsStock(String goodsStock) {
            this.goodsStock = goodsStock;
        }

        /**
         * sellPrice and marketPrice are strings, so compare or add them only after parsing.
         */
        public String getSellPrice() {
            return sellPrice;
        }

        public void setSellPrice(String sellPrice) {
            this.sellPrice = sellPrice;
        }

        public void setMarketPrice(String marketPrice) {
            this.marketPrice = marketPrice;
        }

        public void setGoodsThumb(String goodsThumb) {
            this.goodsThumb = goodsThumb;
        }
    }
}
