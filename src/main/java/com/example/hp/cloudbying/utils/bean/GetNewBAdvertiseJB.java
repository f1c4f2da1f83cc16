package com.example.hp.cloudbying.utils.bean;

import java.util.List;

/**
 * Answer of Base.adList: the ads of one position (banner, suppliers' carousel).
 */
public class GetNewBAdvertiseJB {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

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
