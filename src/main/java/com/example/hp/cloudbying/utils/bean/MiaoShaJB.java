/*
 * A list of sale items, each with ids, title, prices, stock counts and an end time. GoodsInfoBean
 * adds the goods' thumbnail, name and attribute text, and DistributorInfoBean adds the seller's
 * name. end_time is the only numeric field; the rest stay strings as sent.
 */
package com.example.hp.cloudbying.utils.bean;

import java.util.List;

/**
 * Answer of DistributorGoods.skillList: flash sales (type "") and presales (type "3").
 */
public class MiaoShaJB {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String goods_id;
        private String distributor_id;
        private String title;
        private String skill_price;
        private String goods_price;
        private String unit;
        /**
         * total_number and receive_number are both strings, so comparing them needs parsing: as
         * text, "9" sorts after "10".
         */
        private String total_number;
        private String receive_number;
        /**
         * end_time is read into an int, so a value above 2147483647 won't fit.
         */
        private int end_time;
        /**
         * goodsInfo and distributorInfo are nested objects that stay null if the answer does not
         * fill them, so check them before reading their names.
         */
        private GoodsInfoBean goodsInfo;
        private DistributorInfoBean distributorInfo;

        public String getGoods_id() {
            return goods_id;
        }

        public String getDistributor_id() {
            return distributor_id;
        }

        public String getTitle() {
            return title;
        }

        public String getSkill_price() {
            return skill_price;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getUnit() {
            return unit;
        }

        public String getTotal_number() {
            return total_number;
        }

        public String getReceive_number() {
            return receive_number;
        }

        public int getEnd_time() {
            return end_time;
        }

        public GoodsInfoBean getGoodsInfo() {
            return goodsInfo;
        }

        public DistributorInfoBean getDistributorInfo() {
            return distributorInfo;
        }

        public static class GoodsInfoBean {
            private String thumb;
            private String name;
            private String goods_attr;

            public String getThumb() {
                return thumb;
            }

            public String getName() {
                return name;
            }

            public String getGoods_attr() {
                return goods_attr;
            }
        }

        public static class DistributorInfoBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
