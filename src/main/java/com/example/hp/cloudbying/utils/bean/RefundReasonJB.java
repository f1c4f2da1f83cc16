package com.example.hp.cloudbying.utils.bean;

import java.util.List;

/**
 * Answer of Base.getRefundCause: the refund reasons for one goods state. aBoolean marks the reason
 * picked in the list.
 */
public class RefundReasonJB {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String msg;
        private boolean aBoolean;

        public String getId() {
            return id;
        }

        public String getMsg() {
            return msg;
        }

        public boolean getaBoolean() {
            return aBoolean;
        }

        public void setaBoolean(boolean aBoolean) {
            this.aBoolean = aBoolean;
        }
    }
}
