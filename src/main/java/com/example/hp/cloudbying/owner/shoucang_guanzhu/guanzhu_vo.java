/*
 * Holds one page of followed suppliers, each with an id, the supplier's id, a name and a logo as
 * text; getData returns null until the list is filled.
 */
package com.example.hp.cloudbying.owner.shoucang_guanzhu;

import java.util.List;

/** The answer of Shop.favDistributorList: one page of followed suppliers. */
public class guanzhu_vo {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String distributorId;
        private String name;
        private String logo;

        public String getId() {
            return id;
        }

        public String getDistributorId() {
            return distributorId;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }
    }
}
