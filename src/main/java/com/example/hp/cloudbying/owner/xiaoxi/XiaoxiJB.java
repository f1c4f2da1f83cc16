/*
 * Holds the parsed list of message categories.
 */
package com.example.hp.cloudbying.owner.xiaoxi;

import java.util.List;

/** The answer of Base.cateList: the message categories. */
public class XiaoxiJB {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One category: id, name, description, icon and url, all kept as the Strings received and
     * exposed only through getters, with no setters.
     */
    public static class DataBean {
        private String id;
        private String name;
        private String description;
        private String ico;
        private String url;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getIco() {
            return ico;
        }

        public String getUrl() {
            return url;
        }
    }
}
