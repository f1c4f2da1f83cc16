package com.welvimex.newpossdk.pinpad;

/**
 * 错误码。
 */
public class PinpadCode {

	public static final int START = 100; // 开始

	public static final int PARAS_IS_NULL = 101; // 参数为空
	public static final int KEY_INDEX_UNSUPPORTED = 102; // 密钥索引不支持
	public static final int PINPAD_NOT_OPEN = 103; // PINPAD未打开
	public static final int PINPAD_NO_KEY = 104; // 无密钥
	public static final int PINPAD_EXCEPTION = 105; // 异常
	public static final int PINPAD_INVALID_PAN = 106; // PAN无效
	public static final int PINPAD_RANDOM_INVALID_LEN = 107; // 随机数长度无效
	public static final int PINPAD_KEY_LEN_ERROR = 108; // 密钥长度错误


	// 平台错误
	public static final int LOCKED 		= 2001;  // 平台锁定
	public static final int ERROR 		= 2002;  // 未知错误
	public static final int COMMUNICATION_ERR	= 2003;  // 通信错误
	public static final int NEED_AUTH			= 2004;  // 需要认证
	public static final int AUTH_ERR			= 2005;  // 认证错
	public static final int WEAK_KEY			= 2006;  // 弱秘钥
	public static final int COLLISION_KEY = 2007;  // 秘钥重复
	public static final int KEY_INDEX_ERR 		= 2008;  // 密钥索引码错
	public static final int NO_KEY 		= 2009;  // 秘钥不存在
	public static final int KEY_FULL 	= 2010;  // 秘钥空间已满
	public static final int OTHER_APP_KEY 		= 2011;  // 别的应用程序秘钥 (不可操作)
	public static final int KEY_LEN_ERR 		= 2012;  // 秘钥参数长度错误
	public static final int NO_PIN 		= 2013;  // 无pin
	public static final int ENTER_CANCEL 		= 2014;  // 输密取消
	public static final int TIMEOUT		= 2015;  // 输PIN超时
	public static final int NEED_WAIT			= 2016;  // 需要等待
	public static final int KEY_OVERFLOW 		= 2017;  // 秘钥溢出
	public static final int NO_ICC 		= 2018;  // 无卡
	public static final int ICC_NOT_POWER_UP 	= 2019;  // IC卡没复位
	public static final int PARITY_ERR 		= 2020;  // 校验错误
	public static final int UNSUPPORTED 		= 2255;  // 操作不支持

}
