/*
 * Carries one parsed page of withdrawals. Each has a creation time text, a status label and a sum,
 * kept as display-ready Strings; nothing here converts or checks them.
 */
package com.example.hp.cloudbying.owner.wallet;

import java.util.List;

/**
 * Answer of Group.getExtract: one page of withdrawals.
 */
public class TradeJB {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String createTimeText;
        private String statusText;
        private String sum;

        public String getCreateTimeText() {
            return createTimeText;
        }

        public String getStatusText() {
            return statusText;
        }

        public String getSum() {
            return sum;
        }
    }
}
