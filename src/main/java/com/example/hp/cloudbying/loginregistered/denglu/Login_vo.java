/*
 * Holds a shop's account and profile as a server answer gives it, with every member a string or a
 * string array. Most members have only a getter, so their values come from whatever fills the
 * object and not from code here. Only five members have setters (id, name, logo, session and
 * community), so the app can change these after the answer arrives.
 */
package com.example.hp.cloudbying.loginregistered.denglu;

/**
 * The shop as Shop.login and Shop.getInfo answer it (their data object).
 */
public class Login_vo {
    /**
     * There are no defaults, so any member the answer lacks stays null and callers must check
     * before use.
     */
    private String id;
    private String name;
    private String logo;
    /**
     * status and statusTxt are separate strings, and nothing here keeps them in step, so setting
     * or reading one says nothing about the other.
     */
    private String status;
    private String statusTxt;
    /**
     * session has a setter, so it can be replaced on the existing object without building a new
     * one.
     */
    private String session;
    private String email;
    private String mobile;
    private String managerUrl;
    private String msg;
    private String trueName;
    private String bankName;
    private String areaId;
    private String provinceName;
    private String cityName;
    private String areaName;
    private String community;
    private String communityImg;
    private String businessLicense;
    /**
     * Each old member sits beside its current counterpart, for example businessLicense and
     * oldBusinessLicense, or identityImg1 and oldIdentityImg1. The class never compares, copies or
     * syncs the two.
     */
    private String oldBusinessLicense;
    private String identityImg1;
    private String oldIdentityImg1;
    private String identityImg2;
    private String oldIdentityImg2;
    private String cardImg1;
    private String oldCardImg1;
    private String cardImg2;
    private String oldCardImg2;
    /**
     * getBannerList and getOldBannerList return the array reference itself, not a copy, so writing
     * into a returned array changes this object's data.
     */
    private String[] bannerList;
    private String[] oldBannerList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusTxt() {
        return statusTxt;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getManagerUrl() {
        return managerUrl;
    }

    public String getMsg() {
        return msg;
    }

    public String getTrueName() {
        return trueName;
    }

    public String getBankName() {
        return bankName;
    }

    public String getAreaId() {
        return areaId;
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

    public String getCommunity() {
        return community;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public String getCommunityImg() {
        return communityImg;
    }

    public String getBusinessLicense() {
        return businessLicense;
    }

    public String getOldBusinessLicense() {
        return oldBusinessLicense;
    }

    public String getIdentityImg1() {
        return identityImg1;
    }

    public String getOldIdentityImg1() {
        return oldIdentityImg1;
    }

    public String getIdentityImg2() {
        return identityImg2;
    }

    public String getOldIdentityImg2() {
        return oldIdentityImg2;
    }

    public String getCardImg1() {
        return cardImg1;
    }

    public String getOldCardImg1() {
        return oldCardImg1;
    }

    public String getCardImg2() {
        return cardImg2;
    }

    public String getOldCardImg2() {
        return oldCardImg2;
    }

    public String[] getBannerList() {
        return bannerList;
    }

    public String[] getOldBannerList() {
        return oldBannerList;
    }
}
