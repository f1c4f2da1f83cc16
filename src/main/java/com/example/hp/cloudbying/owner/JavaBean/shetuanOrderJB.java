/*
 * Order list answer typed through CodeDataJB with a list of DataBean. Each entry is one order
 * summary with id, order number, status text, goods count, time text and amount, plus the
 * thumbnails of its goods.
 */
package com.example.hp.cloudbying.owner.JavaBean;

import com.example.hp.cloudbying.utils.bean.CodeDataJB;

import java.util.List;

/**
 * Answer of Shop.getOrderList: one page of community orders.
 */
public class shetuanOrderJB extends CodeDataJB<List<shetuanOrderJB.DataBean>> {
    public static class DataBean {
        private String orderId;
        private String orderSn;
        private String orderStatusText;
        /**
         * goodsNum and orderAmount are strings taken as given. Neither is computed from goodsList,
         * and this class never checks goodsNum against the size of that list.
         */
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

        /**
         * Each goods line carries only its thumb, so an order row can show images but no names or
         * prices.
         */
        public static class GoodsListBean {
            private String thumb;

            public String getThumb() {
                return thumb;
            }
        }
    }
}
