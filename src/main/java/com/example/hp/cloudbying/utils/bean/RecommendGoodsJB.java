/*
 * A list of goods cards, each with ids, seller, title, image, two prices, unit and several texts,
 * plus a nested SkillInfoBean that holds only a title. isSkill is an int here, while the cart
 * holds the same name as a string.
 */
package com.example.hp.cloudbying.utils.bean;

import java.util.List;

/**
 * Answer of DistributorGoods.getList for the home lists (types rec, hot, new).
 */
public class RecommendGoodsJB {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        /**
         * isSkill is a primitive int, so it reads 0 whenever the answer does not fill it.
         */
        private int isSkill;
        private String distributorId;
        private String distributorName;
        private String title;
        private String thumb;
        /**
         * goodsPrice and costPrice are separate strings; neither is derived from the other here.
         */
        private String goodsPrice;
        private String costPrice;
        private String unit;
        private String goodsServiceText;
        private String attrRl;
        private String freeFeeText;
        /**
         * skillInfo stays null when the answer omits it, so check it before reading its title.
         */
        private SkillInfoBean skillInfo;

        public String getId() {
            return id;
        }

        public int getIsSkill() {
            return isSkill;
        }

        public String getDistributorId() {
            return distributorId;
        }

        public String getDistributorName() {
            return distributorName;
        }

        public String getTitle() {
            return title;
        }

        public String getThumb() {
            return thumb;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public String getCostPrice() {
            return costPrice;
        }

        public String getUnit() {
            return unit;
        }

        public String getGoodsServiceText() {
            return goodsServiceText;
        }

        public String getAttrRl() {
            return attrRl;
        }

        public String getFreeFeeText() {
            return freeFeeText;
        }

        public SkillInfoBean getSkillInfo() {
            return skillInfo;
        }

        public static class SkillInfoBean {
            private String title;

            public String getTitle() {
                return title;
            }
        }
    }
}
