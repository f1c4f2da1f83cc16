/*
 * A list of a distributor's categories, each with an id, name, icon URL and checked mark. The
 * name, icon and checked mark have setters, so entries can be edited in place after mapping.
 */
package com.example.hp.cloudbying.utils.bean;

import java.util.List;

/** Answer of DistributorGoods.getGoodsCategory: a distributor's own categories. */
public class ShopCategroyFirstJB {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private String iconUrl;
        /**
         * checked starts false for each new bean, and only setChecked changes it.
         */
        private boolean checked;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
