/*
 * Holds a list of address records, each with a contact name and mobile, region ids and names, a
 * street address and a default flag, all as text and read only through getters.
 */
package com.example.hp.cloudbying.owner.dizhi;

import java.util.List;

/**
 * Answer of Shop.getAddress: the shop's addresses.
 */
public class dizhi_vo {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        /**
         * Only city and area carry ids; the province is held by name alone.
         */
        private String cityId;
        private String areaId;
        private String name;
        private String mobile;
        private String provinceName;
        private String cityName;
        private String areaName;
        private String address;
        /**
         * The default flag is a string, not a boolean, so test it by comparing its text.
         */
        private String isDefault;

        public String getId() {
            return id;
        }

        public String getCityId() {
            return cityId;
        }

        public String getAreaId() {
            return areaId;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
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

        public String getIsDefault() {
            return isDefault;
        }
    }
}
