/*
 * A plain list of coupons, each with an id, name, amount, short text and start and end text, all
 * strings. CaptureRectivedJB and GoodstialCaptersJb extend it without adding members, so a change
 * here reaches all three.
 */
package com.example.hp.cloudbying.utils.bean;

import java.util.List;

/** Answer of ShopCoupon.getList: the coupons a distributor offers. */
public class GoodsCaptreDetialJB {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        /**
         * money is text and must be parsed before any sum.
         */
        private String money;
        private String shortText;
        private String startTimeText;
        private String endTimeText;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMoney() {
            return money;
        }

        public String getShortText() {
            return shortText;
        }

        public String getStartTimeText() {
            return startTimeText;
        }

        public String getEndTimeText() {
            return endTimeText;
        }
    }
}
