/*
 * Wraps the data list of an activity-list answer. Each DataBean is one entry holding id, title,
 * content, type and a type image, all as strings with getters only.
 */
package com.example.hp.cloudbying.owner;

import java.util.List;

/**
 * Answer of Shop.getShopMessageList: one page of shop and system activities.
 */
public class ActivitiesListJB {
    /**
     * This is null, not an empty list, when the answer has no data member, so check it before
     * iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String title;
        private String content;
        private String typeImg;
        private String type;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getTypeImg() {
            return typeImg;
        }

        public String getType() {
            return type;
        }
    }
}
