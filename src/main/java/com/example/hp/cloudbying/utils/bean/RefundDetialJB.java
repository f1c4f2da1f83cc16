/*
 * Holds a single refund: its money, reason text, creation text and refund number. Three nested
 * parts go with it: the distributor's name in NameBean, the order's amount in OrdInfoBean and the
 * refunded goods lines. The refund's money and the order's amount are separate strings.
 */
package com.example.hp.cloudbying.utils.bean;

import java.util.List;

/**
 * Answer of OrderShop.getRefundInfo: one refund.
 */
public class RefundDetialJB {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String money;
        private String cause_text;
        private String create_time_txt;
        private String refund_sn;
        /**
         * disInfo uses the generic NameBean, which holds only a name.
         */
        private NameBean disInfo;
        private OrdInfoBean ordInfo;
        /**
         * Each goods line keeps name, number and thumbnail as strings.
         */
        private List<GoodsBean> goods;

        public String getMoney() {
            return money;
        }

        public String getCause_text() {
            return cause_text;
        }

        public String getCreate_time_txt() {
            return create_time_txt;
        }

        public String getRefund_sn() {
            return refund_sn;
        }

        public NameBean getDisInfo() {
            return disInfo;
        }

        public OrdInfoBean getOrdInfo() {
            return ordInfo;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public static class NameBean {
            private String name;

            public String getName() {
                return name;
            }
        }

        public static class OrdInfoBean {
            private String amount;

            public String getAmount() {
                return amount;
            }
        }

        public static class GoodsBean {
            private String goods_name;
            private String number;
            private String thumb;

            public String getGoods_name() {
                return goods_name;
            }

            public String getNumber() {
                return number;
            }

            public String getThumb() {
                return thumb;
            }
        }
    }
}
