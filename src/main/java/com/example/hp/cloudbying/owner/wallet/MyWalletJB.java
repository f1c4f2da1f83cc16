package com.example.hp.cloudbying.owner.wallet;

/**
 * Answer of Group.getUserWallet: the wallet's amounts.
 */
public class MyWalletJB {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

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
