/*
 * Wraps a list of coupons under data. Each ListBean carries an id, its value, the minimum spend,
 * and display texts for the start and end.
 */
package com.example.hp.cloudbying.owner.dingdan.dingdan_vo;

import java.util.List;

/**
 * Answer of ShopCoupon.getCanUseList: the coupons that one distributor group can use.
 */
public class dingdan_tijiao_youhuijuan_vo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            /**
             * money and use_min_money are Strings, so compare them as numbers: as text,
             * "10".compareTo("9") is negative even though 10 is larger.
             */
            private String money;
            private String use_min_money;
            private String start_time_text;
            private String end_time_text;

            public String getId() {
                return id;
            }

            public String getMoney() {
                return money;
            }

            public String getUse_min_money() {
                return use_min_money;
            }

            public String getStart_time_text() {
                return start_time_text;
            }

            public String getEnd_time_text() {
                return end_time_text;
            }
        }
    }
}
