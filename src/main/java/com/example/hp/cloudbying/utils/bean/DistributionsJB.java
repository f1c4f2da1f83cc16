/*
 * Binds CodeDataJB's data to a list of id, name and logo strings; FristCategoryJB's BrandListBean
 * extends this DataBean for brands.
 */
package com.example.hp.cloudbying.utils.bean;

import java.util.List;

/**
 * Answer of Distributor.getList: the suppliers with their logos.
 */
public class DistributionsJB extends CodeDataJB<List<DistributionsJB.DataBean>> {
    public static class DataBean {
        private String id;
        private String name;
        private String logo;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }
    }
}
