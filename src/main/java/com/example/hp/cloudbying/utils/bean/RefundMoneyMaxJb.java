package com.example.hp.cloudbying.utils.bean;

/**
 * Answer of OrderShop.getOrderGoodsRefundMoney: the most money and pieces that one goods line can refund.
 */
public class RefundMoneyMaxJb {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String totalMoney;
        private int maxNumber;
        private String price;

        public String getTotalMoney() {
            return totalMoney;
        }

        public int getMaxNumber() {
            return maxNumber;
        }

        public String getPrice() {
            return price;
        }
    }
}
