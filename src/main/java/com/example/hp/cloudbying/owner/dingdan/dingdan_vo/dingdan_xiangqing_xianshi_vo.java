/*
 * Holds one order's details as read-only nested beans: the outer object wraps a single DataBean,
 * which carries the order's state texts, payment details, buyer contact and address, money totals,
 * stage times as display text, the supplier as a DistributorInfoBean and each ordered item as a
 * GoodsListBean. Nothing here sets a field, so each getter returns null (0 for
 * autoCloseExpireTime) until something fills the object from outside. Callers read getData() first
 * and then walk into its parts.
 */
package com.example.hp.cloudbying.owner.dingdan.dingdan_vo;

import java.util.List;

/**
 * Answer of OrderShop.detail: one purchase order with its goods.
 */
public class dingdan_xiangqing_xianshi_vo {
    /**
     * Null until filled, and every read of the order goes through this one bean, so check it
     * before using any of its parts.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Flat order record in which amounts, ids and times are all kept as text, so any arithmetic or
     * comparison needs parsing first.
     */
    public static class DataBean {
        private String type;
        private String typeStatus;
        private String payment;
        private String showStatus;
        /**
         * The only numeric field of the order: it reads 0, not null, when unset, so 0 cannot be
         * told apart from a missing value.
         */
        private int autoCloseExpireTime;
        private String cancelText;
        private String payUrl;
        private String logo;
        private String name;
        private String mobile;
        private String address;
        private String distributor_id;
        private DistributorInfoBean distributorInfo;
        /**
         * One GoodsListBean per ordered item; the field stays null rather than empty when nothing
         * filled it, so loop only after a null check.
         */
        private List<GoodsListBean> goodsList;
        private String refundExpireDay;
        private String pay_type;
        private String pay_type_text;
        /**
         * goods_amount, discount_amount, fee and amount are separate strings, and no relation
         * among them is computed or enforced here, so each is shown as received.
         */
        private String goods_amount;
        private String discount_amount;
        private String fee;
        private String amount;
        private String order_sn;
        /**
         * The four *_time_text fields are ready-made display text, not timestamps, so they cannot
         * be compared or sorted as times.
         */
        private String create_time_text;
        private String pay_time_text;
        private String post_time_text;
        private String finish_time_text;
        private String msg;

        public String getType() {
            return type;
        }

        public String getTypeStatus() {
            return typeStatus;
        }

        public String getPayment() {
            return payment;
        }

        public String getShowStatus() {
            return showStatus;
        }

        public int getAutoCloseExpireTime() {
            return autoCloseExpireTime;
        }

        public String getCancelText() {
            return cancelText;
        }

        public String getPayUrl() {
            return payUrl;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }

        public String getDistributor_id() {
            return distributor_id;
        }

        public DistributorInfoBean getDistributorInfo() {
            return distributorInfo;
        }

        /**
         * Returns the list itself, so any change a caller makes to it is seen by every later
         * reader of this bean.
         */
        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public String getRefundExpireDay() {
            return refundExpireDay;
        }

        public String getPay_type() {
            return pay_type;
        }

        public String getPay_type_text() {
            return pay_type_text;
        }

        public String getGoods_amount() {
            return goods_amount;
        }

        public String getDiscount_amount() {
            return discount_amount;
        }

        public String getFee() {
            return fee;
        }

        public String getAmount() {
            return amount;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getCreate_time_text() {
            return create_time_text;
        }

        public String getPay_time_text() {
            return pay_time_text;
        }

        public String getPost_time_text() {
            return post_time_text;
        }

        public String getFinish_time_text() {
            return finish_time_text;
        }

        public String getMsg() {
            return msg;
        }

        /**
         * The supplier's contact details, all as text and with no setters.
         */
        public static class DistributorInfoBean {
            private String telephone;
            private String logo;
            private String name;

            public String getTelephone() {
                return telephone;
            }

            public String getLogo() {
                return logo;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * One ordered item whose price, number and refund_money are text, so a line total needs
         * both parsed first; for example, price "2.50" times number "4" gives 10.00.
         */
        public static class GoodsListBean {
            private String id;
            private String thumb;
            private String goods_name;
            private String desc;
            private String price;
            private String number;
            private String service;
            private String status;
            private String refund_money;

            public String getId() {
                return id;
            }

            public String getThumb() {
                return thumb;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getDesc() {
                return desc;
            }

            public String getPrice() {
                return price;
            }

            public String getNumber() {
                return number;
            }

            public String getService() {
                return service;
            }

            public String getStatus() {
                return status;
            }

            public String getRefund_money() {
                return refund_money;
            }
        }
    }
}
