/*
 * Holds a list of categories, each only an id and a title as text; nothing here sets them, so both
 * read null until filled.
 */
package com.example.hp.cloudbying.owner.dingdan.utils;

import java.util.List;

/**
 * Answer of Shop.getCommunityCate and Shop.getCommunityCateList: the community goods categories.
 */
public class SheTuanCatergreyJB {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
