package com.example.hp.cloudbying.utils;

import android.content.Context;

/**
 * Values shared across the screens. str_common_url is the server's address: a setting that
 * points at this machine (the server stand-in's default port).
 */
public class KeyConstants {
    public static String str_common_url = "http://127.0.0.1:8090/api";
    public static String str_agreement_url = "http://127.0.0.1:8090/agreement";
    public static String str_Bankcard_url = "http://127.0.0.1:8090/bankcard?session=";
    /** A sender needs this (the manifest's, signature level) to reach the screens' receivers. */
    public static final String str_broadcast_permission = "com.example.hp.cloudbying.permission.BROADCAST";
    public static String WX_UserName_ID = "gh_shop";
    public static String str_city_id = "283";
    public static String str_city_name = "";
    public static String keyword = "";
    public static String keyword_title = "";
    public static String brand_click = "";
    public static String min_click = "";
    public static String max_click = "";
    public static String Str_evCityNameSearchDetialCategroy = "";
    public static boolean or_no_add_car = false;
    public static boolean boo_price = false;
    public static boolean boo_pay_online = false;
    public static boolean aBoolean_click = false;
    // true until a city is picked by hand: the located city then gives the city id
    public static boolean is_selected_location = true;
    public static int isCheck = 0;
    public static int number = 0;
    public static Context mcontext;
}
