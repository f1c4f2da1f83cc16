/*
 * Holds one parsed JSON reply as plain fields that Gson fills by reflection: the top level carries
 * an integer code, an integer integral and one nested DataBean under data. Gson matches JSON keys
 * to field names, except for the five fields ending in X, which take their values from the
 * unsuffixed keys named in their SerializedName annotations. No method does more than read or
 * write one field, so every value is exactly what the parser stored or what a caller set last.
 */
package com.example.hp.cloudbying.owner.dingdan.dingdan_vo;

import com.google.gson.annotations.SerializedName;

public class dingdan_jiaoyi_vo {

    /**
     * Stays 0 when the reply has no code key, so a 0 here cannot be told apart from a missing
     * value.
     */
    private int code;
    /**
     * Null when the JSON has no data key or it is JSON null, so callers of getData must check
     * before reading nested fields.
     */
    private DataBean data;
    /**
     * Read from the top-level integral key, which sits beside data rather than inside it.
     */
    private int integral;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    /**
     * Static, so Gson can create it through its implicit no-argument constructor without an
     * enclosing dingdan_jiaoyi_vo instance.
     */
    public static class DataBean {

        /**
         * The X suffix exists only on the Java side: the annotation binds this field to the JSON
         * key id, so renaming the field is harmless but changing the annotation string stops it
         * from being filled.
         */
        @SerializedName("id")
        private String idX;
        @SerializedName("type")
        private String typeX;
        @SerializedName("distributor_id")
        private String distributor_idX;
        @SerializedName("name")
        private String nameX;
        /**
         * Same mapping rule as idX, bound to the JSON key total_number and kept as a String.
         */
        @SerializedName("total_number")
        private String total_numberX;
        /**
         * Declared int while most fields are String: Gson accepts an integer number or a numeric
         * string here, but a fractional value such as 9.5 makes parsing throw, and an absent key
         * leaves 0.
         */
        private int money;
        /**
         * Same int rules as money, unlike get_min_money below, which is kept as the unconverted
         * String from the reply.
         */
        private int use_min_money;
        private String user_limit_number;
        private String use_goods_ids;
        /**
         * Times are kept as the raw strings from the reply; nothing here parses or checks them,
         * and each *_text field is filled on its own from its own key.
         */
        private String start_time;
        private String end_time;
        private String get_min_money;
        private String get_goods_ids;
        private String msg;
        private String create_time;
        private String last_receive_time;
        private String receive_number;
        private String status;
        private String create_time_text;
        private String type_text;
        private String start_time_text;
        private String end_time_text;
        private String status_text;
        /**
         * These camel-case fields have no annotation, so the reply must spell useText,
         * discountText, shortText and distributorName exactly this way for them to be filled.
         */
        private String useText;
        private String discountText;
        private String shortText;
        private String distributorName;

        /**
         * Returns the value read from the JSON key id; the getter keeps the field's X suffix.
         */
        public String getIdX() {
            return idX;
        }

        public void setIdX(String idX) {
            this.idX = idX;
        }

        public String getTypeX() {
            return typeX;
        }

        public void setTypeX(String typeX) {
            this.typeX = typeX;
        }

        public String getDistributor_idX() {
            return distributor_idX;
        }

        public void setDistributor_idX(String distributor_idX) {
            this.distributor_idX = distributor_idX;
        }

        public String getNameX() {
            return nameX;
        }

        public void setNameX(String nameX) {
            this.nameX = nameX;
        }

        public String getTotal_numberX() {
            return total_numberX;
        }

        public void setTotal_numberX(String total_numberX) {
            this.total_numberX = total_numberX;
        }

        public int getMoney() {
            return money;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public int getUse_min_money() {
            return use_min_money;
        }

        public void setUse_min_money(int use_min_money) {
            this.use_min_money = use_min_money;
        }

        public String getUser_limit_number() {
            return user_limit_number;
        }

        public void setUser_limit_number(String user_limit_number) {
            this.user_limit_number = user_limit_number;
        }

        public String getUse_goods_ids() {
            return use_goods_ids;
        }

        public void setUse_goods_ids(String use_goods_ids) {
            this.use_goods_ids = use_goods_ids;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getGet_min_money() {
            return get_min_money;
        }

        public void setGet_min_money(String get_min_money) {
            this.get_min_money = get_min_money;
        }

        public String getGet_goods_ids() {
            return get_goods_ids;
        }

        public void setGet_goods_ids(String get_goods_ids) {
            this.get_goods_ids = get_goods_ids;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getLast_receive_time() {
            return last_receive_time;
        }

        public void setLast_receive_time(String last_receive_time) {
            this.last_receive_time = last_receive_time;
        }

        public String getReceive_number() {
            return receive_number;
        }

        public void setReceive_number(String receive_number) {
            this.receive_number = receive_number;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCreate_time_text() {
            return create_time_text;
        }

        public void setCreate_time_text(String create_time_text) {
            this.create_time_text = create_time_text;
        }

        public String getType_text() {
            return type_text;
        }

        public void setType_text(String type_text) {
            this.type_text = type_text;
        }

        public String getStart_time_text() {
            return start_time_text;
        }

        public void setStart_time_text(String start_time_text) {
            this.start_time_text = start_time_text;
        }

        public String getEnd_time_text() {
            return end_time_text;
        }

        public void setEnd_time_text(String end_time_text) {
            this.end_time_text = end_time_text;
        }

        public String getStatus_text() {
            return status_text;
        }

        public void setStatus_text(String status_text) {
            this.status_text = status_text;
        }

        public String getUseText() {
            return useText;
        }

        public void setUseText(String useText) {
            this.useText = useText;
        }

        public String getDiscountText() {
            return discountText;
        }

        public void setDiscountText(String discountText) {
            this.discountText = discountText;
        }

        public String getShortText() {
            return shortText;
        }

        public void setShortText(String shortText) {
            this.shortText = shortText;
        }

        public String getDistributorName() {
            return distributorName;
        }

        public void setDistributorName(String distributorName) {
            this.distributorName = distributorName;
        }
    }
}
