/*
 * Holds the parsed list of coupons the shop holds. Each DataBean gives the coupon's value, minimum
 * spend, start and end texts, the goods and distributor it applies to, and a status. Every field
 * is a String as received.
 */
package com.example.hp.cloudbying.owner.youhuijuan;

import java.util.List;

/** Answer of ShopCoupon.getShopList: the coupons the shop holds. */
public class youhuij_keyong_vo {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Also the base of youhuij_zhongxin_vo.DataBean, which adds id, useGoodsIds and havCoupon to
     * these fields.
     */
    public static class DataBean {
        /**
         * The coupon value and minimum spend stay Strings, so comparing them with a price needs a
         * conversion first.
         */
        private String money;
        private String useMinMoney;
        private String startTimeText;
        private String endTimeText;
        private String useGoodsId;
        private String distributorId;
        private String distributorName;
        private String status;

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

        public String getUseGoodsId() {
            return useGoodsId;
        }

        public String getDistributorId() {
            return distributorId;
        }

        public String getDistributorName() {
            return distributorName;
        }

        public String getStatus() {
            return status;
        }
    }
}
