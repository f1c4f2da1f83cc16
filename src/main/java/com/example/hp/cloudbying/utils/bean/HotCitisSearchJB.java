package com.example.hp.cloudbying.utils.bean;

import java.util.List;

/**
 * Answer of Base.cityList without a keyword: the hot cities, grouped.
 */
public class HotCitisSearchJB {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private List<ChildrenBean> children;

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public static class ChildrenBean extends CitiesSreachJb.DataBean {}
    }
}
