/*
 * Holds totals at two levels: a TotalBean for the whole order and, for each list entry, a
 * distributor id with that group's total.
 */
package com.example.hp.cloudbying.owner.dingdan.dingdan_vo;

import java.util.List;

/**
 * Answer of ShopCoupon.useCoupon: the totals with the coupon applied.
 */
public class dingdan_keyongyouhuijuan_vo {
    private TotalBean total;
    private List<ListBean> list;

    public TotalBean getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class TotalBean {
        /**
         * fee and totalMoney are Strings and stay null if absent, so parse them before any
         * arithmetic.
         */
        private String fee;
        private String totalMoney;

        public String getFee() {
            return fee;
        }

        public String getTotalMoney() {
            return totalMoney;
        }
    }

    public static class ListBean {
        private InfoBean info;
        private GroupTotalBean total;

        public InfoBean getInfo() {
            return info;
        }

        public GroupTotalBean getTotal() {
            return total;
        }

        public static class InfoBean {
            private String distributorId;

            public String getDistributorId() {
                return distributorId;
            }
        }

        public static class GroupTotalBean {
            /**
             * Unlike TotalBean, this total is a double, so a missing value reads as 0.0, not null.
             */
            private double totalMoney;

            public double getTotalMoney() {
                return totalMoney;
            }
        }
    }
}
