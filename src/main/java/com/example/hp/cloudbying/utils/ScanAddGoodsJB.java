/*
 * Models the reply to a bar-code scan: the CodeDataJB wrapper, typed here so that its data is a
 * list of goods entries. Entries have getters only, and nothing in this class writes their fields.
 */
package com.example.hp.cloudbying.utils;

import com.example.hp.cloudbying.utils.bean.CodeDataJB;

import java.util.List;

/**
 * Answer of Base.sweepCode: the goods that a bar code names.
 */
public class ScanAddGoodsJB extends CodeDataJB<List<ScanAddGoodsJB.DataBean>> {
    /**
     * Every field, price included, is a String, so callers must parse numbers themselves. A field
     * the reply leaves out reads as null.
     */
    public static class DataBean {
        private String type;
        private String code;
        private String codeId;
        private String goodsName;
        private String price;
        private String img;
        private String cateId;
        private String cateName;
        private String distributorName;

        public String getType() {
            return type;
        }

        public String getCode() {
            return code;
        }

        public String getCodeId() {
            return codeId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getPrice() {
            return price;
        }

        public String getImg() {
            return img;
        }

        public String getCateId() {
            return cateId;
        }

        public String getCateName() {
            return cateName;
        }

        public String getDistributorName() {
            return distributorName;
        }
    }
}
