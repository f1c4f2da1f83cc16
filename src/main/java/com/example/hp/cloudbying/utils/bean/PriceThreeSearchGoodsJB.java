package com.example.hp.cloudbying.utils.bean;

import java.util.List;

/** Answer of DistributorGoods.getList sorted by price. */
public class PriceThreeSearchGoodsJB {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String distributorId;
        private String title;
        private String goodsPrice;
        private String distributorName;
        private String thumb;

        public String getId() {
            return id;
        }

        public String getDistributorId() {
            return distributorId;
        }

        public String getTitle() {
            return title;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public String getDistributorName() {
            return distributorName;
        }

        public String getThumb() {
            return thumb;
        }
    }
}
