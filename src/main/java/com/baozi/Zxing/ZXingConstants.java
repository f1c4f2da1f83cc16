package com.baozi.Zxing;

/**
 *  二维码常量
 *
 */

public class ZXingConstants {


    /**
     * 相册页面请求码
     */
    public static final int ScanPhotosRequestCode = 1;
    /**
     * 扫描返回结果
     */
    public static final String ScanResult="ScanResult";
    /**
     * 历史扫描界面返回的结果
     */
    public static final String ScanHistoryResult="ScanHistoryResult";
    /**
     * 历史扫描界面返回的结果请求码
     */
    public static final int ScanHistoryResultCode = 2;
    /**
     * 扫描界面请求码
     */
    public static final int ScanRequestCode = 3;


    /**
     * 设置是否查看扫描界面的历史记录
     */
    public static final String ScanIsShowHistory = "ScanIsShowHistory";

    /**
     * 请求拍照的类型
     *       对象
     */
    public static final String RadioRecognition="RadioRecognition";

}
