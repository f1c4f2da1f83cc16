package com.example.hp.cloudbying.owner.youhuijuan;

import java.util.List;

/** Answer of ShopCoupon.getList for the coupon centre: every coupon on offer, claimed or not. */
public class youhuij_zhongxin_vo {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String money;
        private String useMinMoney;
        private String startTimeText;
        private String endTimeText;
        private String useGoodsIds;
        private String distributorId;
        private String distributorName;
        private String havCoupon;

        public String getId() {
            return id;
        }

        public String getMoney() {
            return money;
        }

        public String getUseMinMoney() {
            return useMinMoney;
        }

        public String getStartTimeText() {
            return startTimeText;
        }

        public String getEndTimeText() {
            return endTimeText;
        }

        public String getUseGoodsIds() {
            return useGoodsIds;
        }

        public String getDistributorId() {
            return distributorId;
        }

        public String getDistributorName() {
            return distributorName;
        }

        public String getHavCoupon() {
            return havCoupon;
        }
    }
}
