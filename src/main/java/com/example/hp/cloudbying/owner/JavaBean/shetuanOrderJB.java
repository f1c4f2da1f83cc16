package com.example.hp.cloudbying.owner.JavaBean;

import java.util.List;

/**
 * Answer of Shop.getOrderList: one page of community orders.
 */
public class shetuanOrderJB {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String orderId;
        private String orderSn;
        private String orderStatusText;
        private String goodsNum;
        private String createTimeText;
        private String orderAmount;
        private List<GoodsListBean> goodsList;

        public String getOrderId() {
            return orderId;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public String getOrderStatusText() {
            return orderStatusText;
        }

        public String getGoodsNum() {
            return goodsNum;
        }

        public String getCreateTimeText() {
            return createTimeText;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public static class GoodsListBean {
            private String thumb;

            public String getThumb() {
                return thumb;
            }
        }
    }
}
