/*
 * The answer splits in two. totalRM is a string at the top level beside data. The one DataBean
 * holds the distributor's name in DisInfoBean and the refundable lines in GoodsBean, each line
 * with an id, number, name and thumbnail.
 */
package com.example.hp.cloudbying.utils.bean;

import java.util.List;

/**
 * Answer of OrderShop.getAllowOSList: the refundable goods of an order and the most that can be refunded.
 */
public class OkRefundGoodsJB {
    /**
     * totalRM sits beside data rather than inside it, so it is read from the outer bean.
     */
    private String totalRM;
    private DataBean data;

    public String getTotalRM() {
        return totalRM;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private DisInfoBean disInfo;
        private List<GoodsBean> goods;

        public DisInfoBean getDisInfo() {
            return disInfo;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public static class DisInfoBean {
            private String name;

            public String getName() {
                return name;
            }
        }

        public static class GoodsBean {
            private String id;
            /**
             * number is a string and must be parsed before it is compared with a requested count.
             */
            private String number;
            private String goods_name;
            private String thumb;

            public String getId() {
                return id;
            }

            public String getNumber() {
                return number;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getThumb() {
                return thumb;
            }
        }
    }
}
