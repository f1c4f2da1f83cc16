package com.example.hp.cloudbying.owner.wallet;

/**
 * Answer of Group.getFatchInfo: the withdrawal limits and the phone that gets the code.
 */
public class TiXianJB {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String maxMoney;
        private String minMoney;
        private String mobile;

        public String getMaxMoney() {
            return maxMoney;
        }

        public String getMinMoney() {
            return minMoney;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
