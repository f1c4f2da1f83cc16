package com.example.hp.cloudbying.utils.bean;

import java.util.List;

/**
 * Answer of Base.adList for the six tiles of the home page.
 */
public class NewShouyeShopsAdvertismentJB {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String thumb_url;

        public String getThumb_url() {
            return thumb_url;
        }
    }
}
