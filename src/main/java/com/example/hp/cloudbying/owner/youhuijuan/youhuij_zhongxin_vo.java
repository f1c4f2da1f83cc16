package com.example.hp.cloudbying.owner.youhuijuan;

import java.util.List;

/** Answer of ShopCoupon.getList for the coupon centre: every coupon on offer, claimed or not. */
public class youhuij_zhongxin_vo {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends youhuij_keyong_vo.DataBean {
        private String id;
        private String useGoodsIds;
        private String havCoupon;

        public String getId() {
            return id;
        }

        public String getUseGoodsIds() {
            return useGoodsIds;
        }

        public String getHavCoupon() {
            return havCoupon;
        }
    }
}
