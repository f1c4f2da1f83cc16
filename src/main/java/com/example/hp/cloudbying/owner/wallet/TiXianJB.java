package com.example.hp.cloudbying.owner.wallet;

import com.example.hp.cloudbying.utils.bean.CodeDataJB;

/**
 * Answer of Group.getFatchInfo: the withdrawal limits and the phone that gets the code.
 */
public class TiXianJB extends CodeDataJB<TiXianJB.DataBean> {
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
