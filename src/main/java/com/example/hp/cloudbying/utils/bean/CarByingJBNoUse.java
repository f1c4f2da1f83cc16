package com.example.hp.cloudbying.utils.bean;

import java.util.List;

/** Answer of CartShop.getShopCartList with type -1: the lines whose goods can no longer be bought. */
public class CarByingJBNoUse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private InfoBean info;
        private List<ListBean> list;

        public InfoBean getInfo() {
            return info;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class InfoBean {
            private String distributorName;

            public String getDistributorName() {
                return distributorName;
            }
        }

        public static class ListBean {
            private String goods_name;
            private String thumb;

            public String getGoods_name() {
                return goods_name;
            }

            public String getThumb() {
                return thumb;
            }
        }
    }
}
