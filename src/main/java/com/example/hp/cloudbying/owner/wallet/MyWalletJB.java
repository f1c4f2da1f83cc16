/*
 * Holds the parsed getUserWallet answer, with DataBean as the type parameter of CodeDataJB.
 */
package com.example.hp.cloudbying.owner.wallet;

import com.example.hp.cloudbying.utils.bean.CodeDataJB;

/**
 * Answer of Group.getUserWallet: the wallet's amounts.
 */
public class MyWalletJB extends CodeDataJB<MyWalletJB.DataBean> {
    /**
     * All four amounts stay as the Strings received; nothing here parses them, so any arithmetic
     * needs the caller to convert them first.
     */
    public static class DataBean {
        private String usableMoney;
        private String yetMoney;
        private String unfinishMoney;
        private String totalMoney;

        public String getUsableMoney() {
            return usableMoney;
        }

        public String getYetMoney() {
            return yetMoney;
        }

        public String getUnfinishMoney() {
            return unfinishMoney;
        }

        public String getTotalMoney() {
            return totalMoney;
        }
    }
}
