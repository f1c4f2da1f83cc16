/*
 * Order detail answer in which DataBean holds one OrderInfoBean for the order as a whole and a
 * list of GoodsListBean lines. The order head is read-only text. Each line also has setters for
 * quantity, total and a checked flag, so a screen can keep edited counts and selections on the
 * same objects it displays.
 */
package com.example.hp.cloudbying.owner.JavaBean;

import com.example.hp.cloudbying.utils.bean.CodeDataJB;

import java.util.List;

/**
 * Answer of Shop.getOrderInfo: a community order's head and its goods lines.
 */
public class SureOrdetMessagesJb extends CodeDataJB<SureOrdetMessagesJb.DataBean> {
    public static class DataBean {
        private OrderInfoBean orderInfo;
        /**
         * This is null when the answer omits it, and no empty list is put in its place.
         */
        private List<GoodsListBean> goodsList;

        public OrderInfoBean getOrderInfo() {
            return orderInfo;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public static class OrderInfoBean {
            /**
             * Several values come as a code and a text pair, such as orderStatus with
             * orderStatusText and postType with postTypeText, stored as independent fields.
             * goodsAmount and oldAmount are both strings, so any difference between them must be
             * worked out by the caller.
             */
            private String paySn, orderStatus, orderStatusText, goodsAmount, oldAmount, postType, postTypeText,
                    payTypeText, createTime, userName, mobile, userSite, message, wallet;

            public String getPaySn() {
                return paySn;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public String getOrderStatusText() {
                return orderStatusText;
            }

            public String getGoodsAmount() {
                return goodsAmount;
            }

            public String getOldAmount() {
                return oldAmount;
            }

            public String getPostType() {
                return postType;
            }

            public String getPostTypeText() {
                return postTypeText;
            }

            public String getPayTypeText() {
                return payTypeText;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getUserName() {
                return userName;
            }

            public String getMobile() {
                return mobile;
            }

            public String getUserSite() {
                return userSite;
            }

            public String getMessage() {
                return message;
            }

            public String getWallet() {
                return wallet;
            }
        }

        public static class GoodsListBean {
            private String id, goodsId, goodsName, goodsThumb, goodsPrice, costPrice, cateId, distributorName, totalPrice;
            /**
             * Unlike the string members, which default to null, number and checked are primitives,
             * so they default to 0 and false when the answer lacks them.
             */
            private int number;
            private boolean checked;

            public String getId() {
                return id;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsThumb() {
                return goodsThumb;
            }

            public String getGoodsPrice() {
                return goodsPrice;
            }

            public String getCostPrice() {
                return costPrice;
            }

            public String getCateId() {
                return cateId;
            }

            public String getDistributorName() {
                return distributorName;
            }

            public String getTotalPrice() {
                return totalPrice;
            }

            /**
             * This only stores the given string and does not multiply goodsPrice by number. After
             * setNumber the caller must recompute the total itself; for example, a price of 2.50
             * with number 3 needs setTotalPrice("7.50").
             */
            public void setTotalPrice(String totalPrice) {
                this.totalPrice = totalPrice;
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            /**
             * checked is held on the line object, so a selection stays with that line for as long
             * as the list itself is kept.
             */
            public boolean getChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
