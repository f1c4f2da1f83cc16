/*
 * A list of id and name pairs, all strings; GongHuoShangJB and HotCitisSearchJB's children reuse
 * this same shape.
 */
package com.example.hp.cloudbying.utils.bean;

import java.util.List;

/**
 * Answer of Base.cityList with a keyword: the matching cities.
 */
public class CitiesSreachJb {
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
