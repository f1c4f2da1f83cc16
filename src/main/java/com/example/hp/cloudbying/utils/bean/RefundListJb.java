/*
 * One page of refunds as a list. Each refund has an id, status code and text, money, image URLs,
 * the distributor's status and name, the order's number and refund status, and its goods lines.
 * GoodsBean reuses dingdan_quanbu_list.DataBean.OrderGoodsBean, so refund lines have the same
 * members as order lines.
 */
package com.example.hp.cloudbying.utils.bean;

import com.example.hp.cloudbying.owner.dingdan.dingdan_vo.dingdan_quanbu_list;

import java.util.List;

/**
 * Answer of OrderShop.getRefundList: one page of the shop's refunds.
 */
public class RefundListJb {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        /**
         * status and status_txt come side by side; both are kept raw, and no code here maps one to
         * the other.
         */
        private String status;
        private String status_txt;
        private String money;
        /**
         * imgs is a list of plain strings, not beans, and is null if the answer leaves it out.
         */
        private List<String> imgs;
        private DisInfoBean disInfo;
        private OrderInfoBean order_info;
        private List<GoodsBean> goods;

        public String getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }

        public String getStatus_txt() {
            return status_txt;
        }

        public String getMoney() {
            return money;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public DisInfoBean getDisInfo() {
            return disInfo;
        }

        public OrderInfoBean getOrder_info() {
            return order_info;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public static class DisInfoBean {
            private String status;
            private String name;

            public String getStatus() {
                return status;
            }

            public String getName() {
                return name;
            }
        }

        public static class OrderInfoBean {
            private String order_sn;
            private String refund_status;

            public String getOrder_sn() {
                return order_sn;
            }

            public String getRefund_status() {
                return refund_status;
            }
        }

        /**
         * This is an empty subclass, so any change to OrderGoodsBean changes these lines too.
         */
        public static class GoodsBean extends dingdan_quanbu_list.DataBean.OrderGoodsBean {}
    }
}
