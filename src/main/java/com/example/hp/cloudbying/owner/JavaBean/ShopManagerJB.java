/*
 * Shop settings answer typed through CodeDataJB with DataBean as the type argument. DataBean
 * exposes only getters over strings for the name, logo, opening hours, location and community
 * options.
 */
package com.example.hp.cloudbying.owner.JavaBean;

import com.example.hp.cloudbying.utils.bean.CodeDataJB;

/**
 * Answer of Shop.getShopInfo: the shop's settings.
 */
public class ShopManagerJB extends CodeDataJB<ShopManagerJB.DataBean> {
    public static class DataBean {
        private String name;
        private String logo;
        /**
         * startTime and endTime are plain strings with no format checked or parsed here, so any
         * comparison of hours is up to the caller.
         */
        private String startTime;
        private String endTime;
        private String provinceName;
        private String cityName;
        private String areaName;
        private String address;
        private String communityName;
        /**
         * communityPay, communityPost and openStatus are strings, not booleans, so callers must
         * compare them against whatever values the server sends.
         */
        private String communityPay;
        private String communityPost;
        private String openStatus;

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getAddress() {
            return address;
        }

        public String getCommunityName() {
            return communityName;
        }

        public String getCommunityPay() {
            return communityPay;
        }

        public String getCommunityPost() {
            return communityPost;
        }

        public String getOpenStatus() {
            return openStatus;
        }
    }
}
