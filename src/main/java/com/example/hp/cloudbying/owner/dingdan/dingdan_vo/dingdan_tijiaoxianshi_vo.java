/*
 * Holds the balance, an overall TotalBean, and one DataBean per distributor group with that
 * group's info, its own TotalBean and its goods lines.
 */
package com.example.hp.cloudbying.owner.dingdan.dingdan_vo;

import java.util.List;

/**
 * Answer of CartShop.getShopCartList for the order screen: the selected lines grouped by distributor.
 */
public class dingdan_tijiaoxianshi_vo {
    /**
     * The balance arrives as a String, so parse it before any arithmetic.
     */
    private String balance;
    private TotalBean total;
    private List<DataBean> data;

    public String getBalance() {
        return balance;
    }

    public TotalBean getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class TotalBean {
        private String fee;
        private String totalMoney;
        private String goodsMoney;

        public String getFee() {
            return fee;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public String getGoodsMoney() {
            return goodsMoney;
        }
    }

    public static class DataBean {
        private InfoBean info;
        /**
         * Reuses the outer TotalBean type, so each group has fee, totalMoney and goodsMoney just
         * like the whole order.
         */
        private TotalBean total;
        private List<ListBean> list;

        public InfoBean getInfo() {
            return info;
        }

        public TotalBean getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class InfoBean {
            private String distributorId;
            private String distributorName;
            /**
             * isCanUseCoupon is a String flag, so test it with equals, not ==.
             */
            private String isCanUseCoupon;

            public String getDistributorId() {
                return distributorId;
            }

            public String getDistributorName() {
                return distributorName;
            }

            public String getIsCanUseCoupon() {
                return isCanUseCoupon;
            }
        }

        /**
         * Goods lines reuse the order-list goods shape, so each one carries only thumb and number.
         */
        public static class ListBean extends dingdan_quanbu_list.DataBean.OrderGoodsBean {}
    }
}
