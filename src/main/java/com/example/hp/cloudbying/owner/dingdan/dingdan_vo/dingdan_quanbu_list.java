/*
 * Maps a list of orders. Each order is a DataBean with status, amount, payment and refund fields,
 * plus its goods as OrderGoodsBean thumbnails and counts. The fields are private and there are no
 * setters or constructors, so only reflection can fill them; until then every field is null or 0.
 */
package com.example.hp.cloudbying.owner.dingdan.dingdan_vo;

import java.util.List;

/**
 * Answer of OrderShop.getList, one page of purchase orders. The other four tab beans share it.
 */
public class dingdan_quanbu_list {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String orderSn;
        /**
         * Status values are Strings, so compare them with equals; == tests identity.
         */
        private String showStatus;
        private String showStatusText;
        private String distributorName;
        private String amount;
        /**
         * skillId and skill_id are two independent fields; reading one never returns the value
         * stored in the other.
         */
        private String skillId;
        private String skill_id;
        /**
         * The only int here, so a missing value reads as 0 rather than null.
         */
        private int autoCloseExpireTime;
        private String payUrl;
        private String payType;
        private String refundStatus;
        private String cancelText;
        private String logo;
        /**
         * Can be null when the order has no goods list, so check it before iterating.
         */
        private List<OrderGoodsBean> orderGoods;

        public String getId() {
            return id;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public String getShowStatus() {
            return showStatus;
        }

        public String getShowStatusText() {
            return showStatusText;
        }

        public String getDistributorName() {
            return distributorName;
        }

        public String getAmount() {
            return amount;
        }

        public String getSkillId() {
            return skillId;
        }

        public String getSkill_id() {
            return skill_id;
        }

        public int getAutoCloseExpireTime() {
            return autoCloseExpireTime;
        }

        public String getPayUrl() {
            return payUrl;
        }

        public String getPayType() {
            return payType;
        }

        public String getRefundStatus() {
            return refundStatus;
        }

        public String getCancelText() {
            return cancelText;
        }

        public String getLogo() {
            return logo;
        }

        public List<OrderGoodsBean> getOrderGoods() {
            return orderGoods;
        }

        public static class OrderGoodsBean {
            private String thumb;
            /**
             * number is a String, so parse it before counting items.
             */
            private String number;

            public String getThumb() {
                return thumb;
            }

            public String getNumber() {
                return number;
            }
        }
    }
}
