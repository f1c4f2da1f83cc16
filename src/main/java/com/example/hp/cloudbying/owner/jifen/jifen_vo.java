/*
 * Holds one page of point entries, each a display time, a description and a point amount as text;
 * getData returns null until the list is filled.
 */
package com.example.hp.cloudbying.owner.jifen;

import java.util.List;

/**
 * Answer of Shop.integralLog: one page of the points log.
 */
public class jifen_vo {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String createTimeText;
        private String intro;
        /**
         * Kept as text, so adding entries together needs parsing first.
         */
        private String integral;

        public String getCreateTimeText() {
            return createTimeText;
        }

        public String getIntro() {
            return intro;
        }

        public String getIntegral() {
            return integral;
        }
    }
}
