/*
 * Integer result codes for PBOC card processing, each built by adding a fixed offset to a 6000
 * base so the derived codes run from 6001 to 6019. The codes cover step failures (application
 * selection, reading, offline authentication, cardholder verification, risk and action analysis,
 * second GAC) and then transaction outcomes and parameter, online, APDU and amount errors; 6099 is
 * the catch-all for anything unknown.
 */
package com.android.newpos.libemv;

public class PBOCode {
	
	/**
	 * Private, so callers see only the sums; changing it shifts every derived code at once, for
	 * example a base of 7000 would make the user-cancel code 7001.
	 */
	private static final int baseErrorCode = 6000;
	public static final int USER_CANCEL_PROCESS 			= baseErrorCode + 1;	//用户取消交易
	public static final int SDK_EXCEPTION					= baseErrorCode + 2;	//SDK异常
	public static final int SELE_APPS_FAIL					= baseErrorCode + 3;	//选择应用失败
	public static final int READ_APP_FAIL					= baseErrorCode + 4;	//读卡失败
	public static final int OFFLINE_AUTHEN_FAIL 			= baseErrorCode + 5;	//脱机认证失败
	public static final int CARDHOLDER_VERIFY_FAIL			= baseErrorCode + 6;	//持卡人验证失败
	public static final int TERNIMAL_RISK_MANAGE_FAIL		= baseErrorCode + 7;	//终端风险管理失败
	public static final int TERNIMAL_ACTION_MANAGE_FAIL		= baseErrorCode + 8;	//终端行为分析失败
	public static final int GEN_2ND_AC_FAIL					= baseErrorCode + 9;	//第二次GAC失败	
	
	/**
	 * Outcome codes continue the same sequence after the failure codes, so offline accept is 6000
	 * + 10 = 6010 and electronic-cash offline accept is 6014.
	 */
	public static final int PBOC_OFFLINE_ACCEPT 			= baseErrorCode + 10;	//PBOC离线交易成功
	public static final int PBOC_REFUSE 					= baseErrorCode + 11;	//PBOC失败
	public static final int PBOC_REQUEST_ONLINE				= baseErrorCode + 12;	//PBOC请求联机
	public static final int PBOC_TRANS_SUCCESS 				= baseErrorCode + 13;	//PBOC交易成功
	public static final int PBOC_EC_OFFLINE_ACCEPT			= baseErrorCode + 14;	//电子现金脱机交易成功
	
	public static final int PBOC_INPUT_PARAS_ERROR 			= baseErrorCode + 15;	//PBOC电子现金入参错误
	public static final int PBOC_PARAS_ERROR_FORMKENEL 		= baseErrorCode + 16;	//PBOC电子现金参数为空
	
	public static final int PBOC_ONLINE_FAIL				= baseErrorCode + 17;  //PBOC联机交易失败
	public static final int PBOC_APDU_FAIL					= baseErrorCode + 18;  //APDU返回失败
	public static final int PBOC_AMOUNT_LIMIT				= baseErrorCode + 19;  //PBOC交易金额过大
	
	/**
	 * A literal rather than base plus offset, so it stays 6099 even if the base changes, and it
	 * sits well above the last derived code, 6019.
	 */
	public static final int PBOC_UNKNOWN_ERROR 				= 6099;
}
