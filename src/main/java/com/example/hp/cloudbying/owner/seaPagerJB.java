package com.example.hp.cloudbying.owner;

/**
 * Answer of Shop.getShopPoster: the poster's address and the shop's name.
 */
public class seaPagerJB {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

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
