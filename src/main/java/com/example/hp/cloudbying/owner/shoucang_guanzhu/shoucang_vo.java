/*
 * Holds one page of saved goods, each with goods and supplier ids, a title, an image, a price and
 * an isSkill flag, all as text and read only through getters.
 */
package com.example.hp.cloudbying.owner.shoucang_guanzhu;

import java.util.List;

/** The answer of Shop.favGoodsList: one page of favourite goods. */
public class shoucang_vo {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String goodsId;
        private String distributorId;
        private String title;
        private String img;
        private String goodsPrice;
        /**
         * A string flag, not a boolean, so compare its text.
         */
        private String isSkill;

        public String getGoodsId() {
            return goodsId;
        }

        public String getDistributorId() {
            return distributorId;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public String getIsSkill() {
            return isSkill;
        }
    }
}
