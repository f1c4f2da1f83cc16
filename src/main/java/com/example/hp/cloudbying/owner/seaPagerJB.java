package com.example.hp.cloudbying.owner;

import com.example.hp.cloudbying.utils.bean.CodeDataJB;

/**
 * Answer of Shop.getShopPoster: the poster's address and the shop's name.
 */
public class seaPagerJB extends CodeDataJB<seaPagerJB.DataBean> {
    public static class DataBean {
        private String url;
        private String shopName;

        public String getUrl() {
            return url;
        }

        public String getShopName() {
            return shopName;
        }
    }
}
