package com.example.hp.cloudbying.utils.bean;

import java.util.List;

/**
 * Answer of Base.adList: the ads of one position (banner, suppliers' carousel).
 */
public class GetNewBAdvertiseJB extends CodeDataJB<List<GetNewBAdvertiseJB.DataBean>> {
    public static class DataBean {
        private String thumb_url;

        public String getThumb_url() {
            return thumb_url;
        }
    }
}
