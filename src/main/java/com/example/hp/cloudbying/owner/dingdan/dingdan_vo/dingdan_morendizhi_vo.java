package com.example.hp.cloudbying.owner.dingdan.dingdan_vo;

/**
 * The default address: data of Shop.addressInfo.
 */
public class dingdan_morendizhi_vo {
    private String id;
    private String cityId;
    private String name;
    private String mobile;
    private String provinceName;
    private String cityName;
    private String areaName;
    private String address;
    private String isDefault;

    public String getId() {
        return id;
    }

    public String getCityId() {
        return cityId;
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
