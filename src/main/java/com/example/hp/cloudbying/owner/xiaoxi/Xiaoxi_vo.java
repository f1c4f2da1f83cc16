/*
 * Holds one parsed page of articles. Each has a title and a url, plus its creation time both as a
 * raw long (createTime) and as ready-made text (createTimeText).
 */
package com.example.hp.cloudbying.owner.xiaoxi;

import java.util.List;

/** The answer of Base.articleList: one page of articles. */
public class Xiaoxi_vo {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String url;
        private long createTime;
        private String createTimeText;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getCreateTimeText() {
            return createTimeText;
        }
    }
}
