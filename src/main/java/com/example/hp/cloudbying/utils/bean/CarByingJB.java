/*
 * The cart answer is a tree of beans: each DataBean pairs one distributor's InfoBean with that
 * distributor's goods lines, and TotalBean carries the selected money and goods count as strings.
 * The screen also changes the tree in place. The per-group tick lives in InfoBean, and a line's
 * selected flag, number and price can be overwritten through setters, so the bean doubles as the
 * cart's view state.
 */
package com.example.hp.cloudbying.utils.bean;

import java.util.List;

/** Answer of CartShop.getShopCartList: the cart's lines grouped by distributor, with the totals. */
public class CarByingJB {
    private List<DataBean> data;
    /**
     * The totals are kept as received and are not recomputed here, so after a local setter call
     * they can differ from the lines.
     */
    private TotalBean total;

    public List<DataBean> getData() {
        return data;
    }

    public TotalBean getTotal() {
        return total;
    }

    public static class TotalBean {
        private String totalSelectedMoney;
        private String totalSelectedGoodsNumber;

        public String getTotalSelectedMoney() {
            return totalSelectedMoney;
        }

        public String getTotalSelectedGoodsNumber() {
            return totalSelectedGoodsNumber;
        }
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
            private String distributorId;
            private String distributorName;
            private String isHavCoupon;
            /** Whether the whole group is ticked on this screen; not sent by the server. */
            private Boolean aBoolean_Info = false;

            public String getDistributorId() {
                return distributorId;
            }

            public String getDistributorName() {
                return distributorName;
            }

            public String getIsHavCoupon() {
                return isHavCoupon;
            }

            /**
             * The flag is boxed but starts false and its setter takes a primitive, so it can't be
             * set to null through these methods.
             */
            public Boolean getaBoolean_Info() {
                return aBoolean_Info;
            }

            public void setaBoolean_Info(boolean aBoolean_Info) {
                this.aBoolean_Info = aBoolean_Info;
            }
        }

        public static class ListBean {
            private String id;
            private String goods_id;
            /**
             * Each line carries its own distributor_id besides its group's InfoBean.
             */
            private String distributor_id;
            private String goods_name;
            private String thumb;
            private String unit;
            /**
             * isSkill is a string here, while RecommendGoodsJB and ShopDetialMessgesJB hold a
             * field of the same name as an int.
             */
            private String isSkill;
            /**
             * selected is a string that setSelected can overwrite; no value is checked here.
             */
            private String selected;
            /**
             * number and goods_price are strings with setters, so any arithmetic on them needs
             * parsing first and writing the result back as text.
             */
            private String number;
            private String goods_price;

            public String getId() {
                return id;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public String getDistributor_id() {
                return distributor_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getThumb() {
                return thumb;
            }

            public String getUnit() {
                return unit;
            }

            public String getIsSkill() {
                return isSkill;
            }

            public String getSelected() {
                return selected;
            }

            public void setSelected(String selected) {
                this.selected = selected;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public void setGoods_price(String goods_price) {
                this.goods_price = goods_price;
            }
        }
    }
}
