/*
 * One page of a distributor's goods, with totalPage for paging. Each item has an id, seller id,
 * sale flag, price, thumbnail and title, plus a SkillInfoBean holding the sale price.
 */
package com.example.hp.cloudbying.utils.bean;

import java.util.List;

/** Answer of DistributorGoods.getList for one distributor, with the page count. */
public class ShopDetialMessgesJB {
    /**
     * totalPage is an int that reads 0 when unfilled. Compare it with the current page to learn
     * whether more pages exist: page 3 of 3 means none.
     */
    private int totalPage;
    private List<DataBean> data;

    public int getTotalPage() {
        return totalPage;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String distributorId;
        /**
         * isSkill is an int, and skillInfo may be null, so read skill_price only where skillInfo
         * is present.
         */
        private int isSkill;
        private String goodsPrice;
        private String thumb;
        private String title;
        private SkillInfoBean skillInfo;

        public String getId() {
            return id;
        }

        public String getDistributorId() {
            return distributorId;
        }

        public int getIsSkill() {
            return isSkill;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public String getThumb() {
            return thumb;
        }

        public String getTitle() {
            return title;
        }

        public SkillInfoBean getSkillInfo() {
            return skillInfo;
        }

        public static class SkillInfoBean {
            private String skill_price;

            public String getSkill_price() {
                return skill_price;
            }
        }
    }
}
