package com.welvimex.newpossdk.pinpad;

public interface OnPinListener {

	int SUCCESS     = 0; // 成功
	int TIMEOUT     = 1; // 超时
	int CANCEL      = 2; // 取消
	int CONFIRM_DIR = 3; // 无PIN，确认
	int OTHERS      = 5; // 其他

	public void onKeyLen(int len, byte key);

	/**
	 * 
	 * @param ret      返回码  参数有 :
	 *                                SUCCESS     = 0; // 成功
	 *                       	 	  TIMEOUT     = 1; // 超时
	 *                                CANCEL      = 2; // 取消
	 *                                CONFIRM_DIR = 3; // 无PIN，确认
	 *                                OTHERS      = 5; // 其他
	 * @param pinBlock PIN密文
	 */
	public void onPinResult(int ret, byte[] pinBlock);

}
