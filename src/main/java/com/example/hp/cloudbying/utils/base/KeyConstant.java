/*
 * Holds string and int constants shared across the app as keys and default values. As compile-time
 * constants, their values are inlined into the classes that use them, so callers must be
 * recompiled after a change.
 */
package com.example.hp.cloudbying.utils.base;

public class KeyConstant {
    public final static String logineeeee = "";
    public final static String login_ID = "";
    public final static String login_stutic = "100";
    public final static String login_logo = "";
    public final static String login_name = "";
    public final static String community = "";
    public final static String user_youxiang = "";
    public final static String login_youxiang = "";
    /**
     * Same value as BaseFragment.defaultPageSize, but the two are separate; changing one leaves
     * the other at 10.
     */
    public final static int DEFAULT_PAGE_SIZE = 10;
    public static final String FIRST_CODE = "first";
    public final static String user_phone = "";
    public final static String USER_NAME = "";
    /**
     * USER_id through USER_str_token use the distinct strings 1, 2, 3, 4, 6 and 7, so each stays a
     * separate key.
     */
    public final static String USER_id = "1";
    public final static String USER_NAME_owner = "2";
    public final static String USER_pwd_owner = "3";
    public final static String USER_tx = "4";
    public final static String USER_str_cid = "6";
    public final static String USER_str_token = "7";
    public final static String _ENTITY = "_entity";
    public final static String setUserSession_intent = "鬼鬼";
    public final static String xiaoxi_gonggao_shijian = "";
    public static final String SCAN_ACTION_NAME = "scan_sction_name";


    public static final String SCAN_ACTION_NAME_sorrt = "scan_sction_name_sorrt";




}
