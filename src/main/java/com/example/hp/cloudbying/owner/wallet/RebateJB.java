/*
 * Carries one parsed page of rebates. Each DataBean holds an order number, type and status labels
 * and a sum, all as Strings ready to show.
 */
package com.example.hp.cloudbying.owner.wallet;

import java.util.List;

/**
 * Answer of Group.getRebate: one page of rebates.
 */
public class RebateJB {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String orderSn;
        private String typeText;
        private String statusText;
        private String sum;

        public String getOrderSn() {
            return orderSn;
        }

        public String getTypeText() {
            return typeText;
        }

        public String getStatusText() {
            return statusText;
        }

        public String getSum() {
            return sum;
        }
    }
}
