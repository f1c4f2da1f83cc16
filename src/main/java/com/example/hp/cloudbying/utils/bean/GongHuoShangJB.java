package com.example.hp.cloudbying.utils.bean;

import java.util.List;

/** Answer of Distributor.getList as the supplier search reads it. */
public class GongHuoShangJB {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
