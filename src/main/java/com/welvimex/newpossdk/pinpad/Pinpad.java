package com.welvimex.newpossdk.pinpad;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.welvimex.newpossdk.NewposSDKException;
import com.welvimex.newpossdk.util.ISOUtil;
import com.pos.device.SDKException;
import com.pos.device.ped.KeySystem;
import com.pos.device.ped.KeyType;
import com.pos.device.ped.MACMode;
import com.pos.device.ped.Ped;
import com.pos.device.ped.PinBlockCallback;
import com.pos.device.ped.PinBlockFormat;
import com.secure.api.PadView;

/**
 * PINPad <br>
 */
public class Pinpad {
	
	private Ped ped = null;
	private boolean isOpen = false;
	private String prompt = null;
	private String amount = null;
	private String amountTitle = null;
	private String title = null;
	private Bitmap bitmap = null;
	private String expectPinLen = "0,4,6,8,10,12";
	
	private int lastError;
	
	/**
	 * 打开PINPad，其他操作前须先调用本方法。
	 */
	public void open() {
		if (!this.isOpen) {
			this.isOpen = true;
			this.ped = Ped.getInstance();
		}
	}
	
	/**
	 * 加载主密钥。<br>
	 * 明文主密钥直接注入；密文主密钥先检查lksIndex处的主密钥是否存在，再用其写入。
	 * <ul>
	 * <li>接口入参校验，参数null，返回相应错误码(数值{@link PinpadCode#PARAS_IS_NULL})；</li>
	 * <li>密钥长度不为16字节，返回相应错误码(数值{@link PinpadCode#PINPAD_KEY_LEN_ERROR})；</li>
	 * <li>索引是否合法，不合法，返回相应错误码(数值{@link PinpadCode#KEY_INDEX_UNSUPPORTED})；</li>
	 * <li>如果ped未打开，返回相应错误码(数值{@link PinpadCode#PINPAD_NOT_OPEN})；</li>
	 * <li>密文主密钥时lksIndex处无密钥，返回相应错误码(数值{@link PinpadCode#PINPAD_NO_KEY})。</li>
	 * </ul>
	 * @param mainKeySystem 主密钥算法类型；
	 * @param mainKeyType 主密钥类型（明文/密文）；
	 * @param mainKeyIndex 主密钥索引；
	 * @param lksIndex 密文主密钥时，用于写入的已有主密钥索引；
	 * @param mainKeyData 主密钥数据。<p>
	 * <b>注：</b>本函数为同步接口。
	 * @return 错误码。
	 */
	public int loadMainKey(PinpadSystem mainKeySystem, MainKeyType mainKeyType, int mainKeyIndex, int lksIndex, byte[] mainKeyData) {
		if (mainKeySystem == null || mainKeyType == null || mainKeyData == null)
			lastError = PinpadCode.PARAS_IS_NULL;
		else if (mainKeyData.length != 16)
			lastError = PinpadCode.PINPAD_KEY_LEN_ERROR;
		else if (!this.checkIndex(mainKeyIndex))
			lastError = PinpadCode.KEY_INDEX_UNSUPPORTED;
		else if (!this.checkOpen())
			lastError = PinpadCode.PINPAD_NOT_OPEN;
		else {
			if (MainKeyType.Plain.equals(mainKeyType)) { // 明文（灌）
				lastError = ped.injectKey(getKeySystem(mainKeySystem), KeyType.KEY_TYPE_MASTK, mainKeyIndex, mainKeyData);
			} else { // 密文（写）
				if (!this.checkIndex(lksIndex)) {
					lastError = PinpadCode.KEY_INDEX_UNSUPPORTED;
				} else {
					int ret = ped.checkKey(getKeySystem(mainKeySystem), KeyType.KEY_TYPE_MASTK, lksIndex, 0);
					if (ret != 0) 
						lastError = PinpadCode.PINPAD_NO_KEY;
					else {
						lastError = ped.writeKey(getKeySystem(mainKeySystem), KeyType.KEY_TYPE_MASTK, lksIndex, mainKeyIndex, 0, mainKeyData);
					}
				}
			}
		}
		return lastError;
	}
	
	/**
	 * 检查指定索引的主密钥。<br>
	 * @param mainKeySystem 主密钥算法；
	 * @param mainKeyIndex 主密钥索引；
	 * @return 错误码。
	 */ 
	public int checkMainKey(PinpadSystem mainKeySystem, int mainKeyIndex) {
		if (mainKeySystem == null) 
			lastError = PinpadCode.PARAS_IS_NULL;
		else if (!this.checkIndex(mainKeyIndex))
			lastError = PinpadCode.KEY_INDEX_UNSUPPORTED;
		else if (!this.checkOpen())
			lastError = PinpadCode.PINPAD_NOT_OPEN;
		else {
			lastError = ped.checkKey(getKeySystem(mainKeySystem), KeyType.KEY_TYPE_MASTK, mainKeyIndex, 0);
		}
		return lastError;
	}

	/**
	 * 写工作密钥。<br>
	 * <ul>
	 *  <li>如果ped未打开，返回相应错误码(数值{@link PinpadCode#PINPAD_NOT_OPEN})；</li>
	 *  <li>接口入参校验，参数null，返回相应错误码(数值{@link PinpadCode#PARAS_IS_NULL})；</li>
	 *  <li>索引是否合法，不合法，返回相应错误码(数值{@link PinpadCode#KEY_INDEX_UNSUPPORTED})。</li>
	 * </ul>
	 * @param workKeySystem 写入工作密钥的key系统；
	 * @param workKeyType 密钥类型；
	 * @param mainKey 主密钥索引；
	 * @param workKey 工作密钥索引；
	 * @param verifyType 工作密钥校验类型，包括：Key Checking Value 校验和不校验两种；
	 * @param workKeyData 密钥密文；
	 * @return 错误码。
	 */
	public int loadWorkKey(PinpadSystem workKeySystem, WorkKeyType workKeyType, int mainKey, int workKey, WorkVerifyType verifyType, byte[] workKeyData) {
		if (workKeySystem == null || workKeyType == null || verifyType == null || workKeyData == null) 
			lastError = PinpadCode.PARAS_IS_NULL;
		else if (!this.checkIndex(mainKey) || !this.checkIndex(workKey))
			lastError = PinpadCode.KEY_INDEX_UNSUPPORTED;
		else if (!this.checkOpen())
			lastError = PinpadCode.PINPAD_NOT_OPEN;
		else {
			lastError = ped.writeKey(getKeySystem(workKeySystem), getWorkKeyType(workKeyType), mainKey, workKey, getWorkKeyVerify(verifyType), workKeyData);
		}
		return lastError;
	}
	
	/**
	 * 检查指定索引的工作密钥。<br>
	 * <ul>
	 * <li>如果ped未打开，返回相应错误码(数值{@link PinpadCode#PINPAD_NOT_OPEN})；</li>
	 * <li>接口入参校验，参数null，返回相应错误码(数值{@link PinpadCode#PARAS_IS_NULL})；</li>
	 * <li>索引是否合法，不合法，返回相应错误码(数值{@link PinpadCode#KEY_INDEX_UNSUPPORTED})。</li>
	 * </ul>
	 * @param workKeySystem 工作密钥算法系统；
	 * @param workKeyType 工作密钥类型；
	 * @param workKeyIndex 工作密钥索引；
	 * @return 错误码。
	 */
	public int checkWorkKey(PinpadSystem workKeySystem, WorkKeyType workKeyType, int workKeyIndex) {
		if (workKeySystem == null || workKeyType == null) 
			lastError = PinpadCode.PARAS_IS_NULL;
		else if (!this.checkIndex(workKeyIndex))
			lastError = PinpadCode.KEY_INDEX_UNSUPPORTED;
		else if (!this.checkOpen())
			lastError = PinpadCode.PINPAD_NOT_OPEN;
		else {
			lastError = ped.checkKey(getKeySystem(workKeySystem), getWorkKeyType(workKeyType), workKeyIndex, 0);
		}
		return lastError;
	  }
	
	
	/**
	 * 删除指定索引的主密钥。<br>
	 * <ul>
	 * <li>如果ped未打开，返回相应错误码(数值{@link PinpadCode#PINPAD_NOT_OPEN})；</li>
	 * <li>接口入参校验，参数null，返回相应错误码(数值{@link PinpadCode#PARAS_IS_NULL})；</li>
	 * <li>索引是否合法，不合法，返回相应错误码(数值{@link PinpadCode#KEY_INDEX_UNSUPPORTED})；</li>
	 * <li>删除失败，返回相应错误码(数值{@link PinpadCode#PINPAD_EXCEPTION})。</li>
	 * </ul>
	 * @param system 主密钥算法系统；
	 * @param index 密钥索引号；
	 * @return 错误码。
	 */
	public int deleteMainKey(PinpadSystem system, int index) {
		if (system == null) {
			lastError = PinpadCode.PARAS_IS_NULL;
		} else if (!this.checkIndex(index)) {
			lastError = PinpadCode.KEY_INDEX_UNSUPPORTED;
		} else if (!this.checkOpen()) {
			lastError = PinpadCode.PINPAD_NOT_OPEN;
		} else {
			try {
				ped.deleteKey(getKeySystem(system), KeyType.KEY_TYPE_MASTK, index);
				lastError = 0;
			} catch (SDKException e) {
				lastError = PinpadCode.PINPAD_EXCEPTION;
			}
		}
		return lastError;
	}
	
	/**
	 * 删除指定索引的工作密钥。<br>
	 * <ul>
	 * <li>如果ped未打开，返回相应错误码(数值{@link PinpadCode#PINPAD_NOT_OPEN})；</li>
	 * <li>接口入参校验，参数null，返回相应错误码(数值{@link PinpadCode#PARAS_IS_NULL})；</li>
	 * <li>索引是否合法，不合法，返回相应错误码(数值{@link PinpadCode#KEY_INDEX_UNSUPPORTED})；</li>
	 * <li>删除失败，返回相应错误码(数值{@link PinpadCode#PINPAD_EXCEPTION})。</li>
	 * </ul>
	 * @param system 密钥算法系统
	 * @param workKeyType 工作密钥类型
	 * @param workKey 工作密钥索引号
	 * @return 错误码
	 */
	public int deleteWorkKey(PinpadSystem system, WorkKeyType workKeyType, int workKey) {
		if (system == null || workKeyType == null) {
			lastError = PinpadCode.PARAS_IS_NULL;
		} else if (!this.checkIndex(workKey)) {
			lastError = PinpadCode.KEY_INDEX_UNSUPPORTED;
		} else if (!this.checkOpen()) {
			lastError = PinpadCode.PINPAD_NOT_OPEN;
		} else {
			try {
				ped.deleteKey(getKeySystem(system), getWorkKeyType(workKeyType), workKey);
				lastError = 0;
			} catch (SDKException e) {
				lastError = PinpadCode.PINPAD_EXCEPTION;
			}
		}
		return lastError;
	}
	
	/**
	 * 清除pinpad中的所有用户密钥。<br>
	 * <ul>
	 * <li>如果ped未打开，错误码为(数值{@link PinpadCode#PINPAD_NOT_OPEN})；</li>
	 * <li>密钥清除失败，错误码为(数值{@link PinpadCode#PINPAD_EXCEPTION})。</li>
	 * </ul>
	 */
	public void clearAllKeys() {
		if (this.checkOpen()) {
			try {
				ped.clearUserKeys();
				lastError = 0;
			} catch (SDKException e) {
				lastError = PinpadCode.PINPAD_EXCEPTION;
			}
		}
	}
	
	/**
	 * 配置输密界面所展示的信息。<br>
	 * <ul>
	 * <li>如果ped未打开，错误码为(数值{@link PinpadCode#PINPAD_NOT_OPEN})；</li>
	 * </ul>
	 * @param img 提示图标；
	 * @param title 提示标题；
	 * @param prompt 输密提示信息；
	 * @param amount 交易金额；
	 * @param amountFlag 交易金额显示标签，如RMB。
	 */
	public void showDisplay(Bitmap img, String title, String prompt, String amount, String amountFlag) {
		if (this.checkOpen()) {
			this.amount = amount;
			this.prompt = prompt;
			this.bitmap = img;
			this.title = title;
			this.amountTitle = amountFlag;
		}
	}
	
	/**
	 * 配置输密长度。<br>
     * <ul>
     * <li>如果ped未打开，错误码为(数值{@link PinpadCode#PINPAD_NOT_OPEN})；</li>
     * <li>接口入参校验，参数为null或空，错误码为(数值{@link PinpadCode#PARAS_IS_NULL})。</li>
     * </ul>
     * @param pinLen 指定输密长度。
	 */
	public void setPinLen(int[] pinLen) {
		if (pinLen == null || pinLen.length == 0) {
			lastError = PinpadCode.PARAS_IS_NULL;
		} else if (this.checkOpen()) {
			StringBuilder temp = new StringBuilder();
			for (int len : pinLen) {
				temp.append(len).append(",");
			}
			expectPinLen = temp.toString();
			expectPinLen = expectPinLen.substring(0, expectPinLen.length() - 1);
		}
	}
	
	/**
	 * 请求输密，该方法异步返回，请在{@link OnPinListener}获取返回码。
	 * <ul>
     * <li>如果ped未打开，错误码为(数值{@link PinpadCode#PINPAD_NOT_OPEN})；</li>
     * <li>接口入参校验，参数null，错误码为(数值{@link PinpadCode#PARAS_IS_NULL})；</li>
     * <li>PAN长度不在13~19位，错误码为(数值{@link PinpadCode#PINPAD_INVALID_PAN})；</li>
     * <li>索引是否合法，不合法，错误码为(数值{@link PinpadCode#KEY_INDEX_UNSUPPORTED})。</li>
     * </ul>
	 * @param mainKeySystem 主密钥算法系统；
	 * @param keyIndex 主密钥索引；
	 * @param enterTimeout 输密超时秒数，不在6~60之间时取60；
	 * @param pinBlockFormat PINBLOCK格式：<br>
	 * FORMAT_0 ISO9564 Format 0<br>
	 * FORMAT_1  ISO9564 Format 1<br>
	 * FORMAT_2  ISO9564 Format 2<br>
	 * FORMAT_3  ISO9564 Format 3<br>
     * FORMAT_4  ISO9564 Format 4<br>
     * FORMAT_EPS EPS Format<br>
	 * @param pan 主账号，长度13~19位；
	 * @param onPinListener 结果监听；
	 * @throws NewposSDKException 监听为null时抛出。
	 */
	public void enterPin(PinpadSystem mainKeySystem, int keyIndex, int enterTimeout, PinFormat pinBlockFormat, String pan,
			final OnPinListener onPinListener) throws NewposSDKException {
		if (onPinListener == null) {
			throw new NewposSDKException();
		} else if (mainKeySystem == null || pinBlockFormat == null || pan == null) {
			lastError = PinpadCode.PARAS_IS_NULL;
			onPinListener.onPinResult(OnPinListener.OTHERS, null);
		} else if (pan.length() < 13 || pan.length() > 19) {
			lastError = PinpadCode.PINPAD_INVALID_PAN;
			onPinListener.onPinResult(OnPinListener.OTHERS, null);
		} else if (!this.checkIndex(keyIndex)) {
			onPinListener.onPinResult(OnPinListener.OTHERS, null);
		} else if (this.checkOpen()) {
			int panLen = pan.length();
			// 取去掉校验位后的最右12位，前补"0000"
			String panTmp = "0000"
							+ pan.substring(panLen - 13, (panLen - 13) + 12);
			
			PadView pv = new PadView();
			if (bitmap != null)
				pv.setTitleIcon(bitmap);
			if (!TextUtils.isEmpty(title))
				pv.setTitleMsg(title);
			if (!TextUtils.isEmpty(prompt))
				pv.setPinTips(prompt);
			if (!TextUtils.isEmpty(amount))
				pv.setAmount(amount);
			if (!TextUtils.isEmpty(amountTitle))
				pv.setAmountTitle(amountTitle);
			ped.setPinPadView(pv);
			
			// 超时设置
			int to = (enterTimeout < 6 || enterTimeout > 60) ? 60
							: enterTimeout;
			try {
				ped.setPinEntryTimeout(to);
			} catch (SDKException e1) {
				e1.printStackTrace();
			}
			
			// 密键监听
			ped.setPinEntryChangeListener(new Ped.PinEntryChangeListener() {
				@Override
				public void onChange(int keyLen) {
					onPinListener.onKeyLen(keyLen, (byte) 42);
				}
			});
			
			// 开始输密
			ped.getPinBlock(getKeySystem(mainKeySystem), keyIndex, getPinBlockFormat(pinBlockFormat),
							expectPinLen, panTmp, new PinBlockCallback() {
								@Override
								public void onPinBlock(int retCode, byte[] pinBlock) {
									lastError = retCode;
									switch (retCode) {
									case 0:
										onPinListener.onPinResult(OnPinListener.SUCCESS,
														pinBlock);
										break;
									case PinpadCode.NO_PIN:
										onPinListener.onPinResult(OnPinListener.CONFIRM_DIR,
														new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 });
										break;
									case PinpadCode.ENTER_CANCEL:
										onPinListener.onPinResult(OnPinListener.CANCEL, null);
										break;
									case PinpadCode.TIMEOUT:
										onPinListener.onPinResult(OnPinListener.TIMEOUT, null);
										break;
									default:
										onPinListener.onPinResult(OnPinListener.OTHERS, null);
										break;
									}
								}
							});
		} else {
			onPinListener.onPinResult(OnPinListener.OTHERS, null);
		}
	}
	
	/**
	 * 异步取消请求输密。<br>
     * <ul>
     * <li>如果ped未打开，错误码为(数值{@link PinpadCode#PINPAD_NOT_OPEN})；</li>
     * </ul>
	 */
	public void cancelEnterPin() {
		if (this.checkOpen()) {
			ped.cancelInputPin();
		}
	}
	
	/**
	 * 计算MAC。<br>
     * <ul>
     * <li>如果ped未打开，错误码为(数值{@link PinpadCode#PINPAD_NOT_OPEN})；</li>
     * <li>接口入参校验，参数null，错误码为(数值{@link PinpadCode#PARAS_IS_NULL})；</li>
     * <li>索引是否合法，不合法，错误码为(数值{@link PinpadCode#KEY_INDEX_UNSUPPORTED})。</li>
     * </ul>
	 * @param mainKeySystem 主密钥算法；
	 * @param keyIndex 密钥索引；0-99；
	 * @param macType MAC算法；支持的算法
	 *                ECB	数据加密算法<br>
	 *                X99	ANSI X9.9数据加密算法<br>
	 *                x919	ANSI X9.19数据加密算法<br>
	 *                MAC9606	修正型ANSI X9.9<br>
	 * @param data 计算数据源；
	 * @return MAC，如果返回null，则表明处理错误，错误原因请根据getLastError()获取。
	 */
	public byte[] calMAC(PinpadSystem mainKeySystem, int keyIndex, MACType macType, byte[] data) {
		byte[] mac = null;
		if (mainKeySystem == null || macType == null || data == null) 
			lastError = PinpadCode.PARAS_IS_NULL;
		else if (!this.checkIndex(keyIndex))
			lastError = PinpadCode.KEY_INDEX_UNSUPPORTED;
		else if (this.checkOpen()) {
			mac = ped.getMac(getKeySystem(mainKeySystem), keyIndex, getMACMode(macType), data);
			lastError = (mac == null) ? PinpadCode.PINPAD_EXCEPTION : 0;
		}
		return mac;
	}

	/**
	 * 账户数据加密。<br>
     * <ul>
     * <li>如果ped未打开，错误码为(数值{@link PinpadCode#PINPAD_NOT_OPEN})；</li>
     * <li>接口入参校验，参数null，错误码为(数值{@link PinpadCode#PARAS_IS_NULL})；</li>
     * <li>索引是否合法，不合法，错误码为(数值{@link PinpadCode#KEY_INDEX_UNSUPPORTED})。</li>
     * </ul>
	 * @param eksKeySystem 密钥算法系统；
	 * @param index 密钥索引；0-99；
	 * @param iptType 加密模式；
	 * @param data 原文；
	 * @return 密文；null则表明处理错误，请根据getLastError()获取
	 */
	public byte[] encryptAccount(PinpadSystem eksKeySystem, int index, EncryptType iptType, byte[] data) {
		byte[] enc = null;
		if (eksKeySystem == null || iptType == null || data == null) 
			lastError = PinpadCode.PARAS_IS_NULL;
		else if (!this.checkIndex(index))
			lastError = PinpadCode.KEY_INDEX_UNSUPPORTED;
		else if (this.checkOpen())
			enc = ped.encryptAccount(getKeySystem(eksKeySystem), index, getEncryptAccountMode(iptType), data);
		return enc;
	}

	/**
	 * 磁道数据加密。<br>
     * <ul>
     * <li>如果ped未打开，错误码为(数值{@link PinpadCode#PINPAD_NOT_OPEN})；</li>
     * <li>接口入参校验，参数null，错误码为(数值{@link PinpadCode#PARAS_IS_NULL})；</li>
     * <li>索引是否合法，不合法，错误码为(数值{@link PinpadCode#KEY_INDEX_UNSUPPORTED})。</li>
     * </ul>
	 * @param eksKeySystem 密钥算法系统；
	 * @param index 密钥索引；0-99；
	 * @param iptType 加密模式；
	 * @param data 磁道数据；
	 * @return 加密后的磁道数据；null则表明处理错误，请根据getLastError()获取
	 */
	public String encryptTrack(PinpadSystem eksKeySystem, int index, EncryptType iptType, String data) {
		String trk = null;
		if (eksKeySystem == null || iptType == null || data == null) 
			lastError = PinpadCode.PARAS_IS_NULL;
		else if (!this.checkIndex(index))
			lastError = PinpadCode.KEY_INDEX_UNSUPPORTED;
		else if (this.checkOpen())
			trk = getEac(getKeySystem(eksKeySystem), index, getEncryptAccountMode(iptType), data);
		return trk;
	}
	
	/**
	 * 对磁道数据中末尾1或2位之前的16位数据进行加密，其余部分保持不变。<br>
	 * @param key 密钥算法系统
	 * @param keyId 密钥索引
	 * @param mode 加密模式
	 * @param track 磁道数据
	 * @return 加密后的磁道数据，失败返回null
	 */
	private String getEac(KeySystem key, int keyId, int mode, String track) {
		String result = null;
		byte[] bufSrc;
		byte[] bufDest;
		StringBuffer sbTrack = new StringBuffer(120);

		if ((null == track) || ("".equals(track)))
			return result;

		int org_len = track.length();
		int ofs;

		if (org_len % 2 != 0) { // 奇数长度时保留末尾1位
			if (track.length() < 17) // 不足最小长度
				return result;
			else
				ofs = org_len - 17;
		} else { // 偶数长度时保留末尾2位
			if (track.length() < 18) // 不足最小长度
				return result;
			else
				ofs = org_len - 18;
		}

		sbTrack.append(track.substring(0, ofs));
		bufSrc = ISOUtil.str2bcd(track.substring(ofs, ofs + 16), false);
		bufDest = Ped.getInstance().encryptAccount(key, keyId, mode,
				bufSrc);
		if (bufDest != null) {
			sbTrack.append(ISOUtil.byte2hex(bufDest));
			sbTrack.append(track.substring(ofs + 16, org_len));
			result = sbTrack.toString();
		}
		return result;
	}
	
	
	/**
	 * 加载一个明文DES密钥到ped。<br>
     * <ul>
     * <li>如果ped未打开，返回相应错误码(数值{@link PinpadCode#PINPAD_NOT_OPEN})；</li>
     * <li>接口入参校验，参数null，返回相应错误码(数值{@link PinpadCode#PARAS_IS_NULL})；</li>
     * <li>索引是否合法，不合法，返回相应错误码(数值{@link PinpadCode#KEY_INDEX_UNSUPPORTED})；</li>
     * <li>密钥长度不为8或16字节，返回相应错误码(数值{@link PinpadCode#PINPAD_KEY_LEN_ERROR})。</li>
     * </ul>
	 * @param keyIdx 密钥索引号；
	 * @param plainKey 明文密钥，单倍长8字节，双倍长16字节；
	 * @return 错误码。
	 */
	public int loadPlainDesKey(int keyIdx, byte[] plainKey) {
		if (plainKey == null) 
			lastError = PinpadCode.PARAS_IS_NULL;
		else if (!this.checkIndex(keyIdx))
			lastError = PinpadCode.KEY_INDEX_UNSUPPORTED;
		else if (this.checkOpen()) {
			if (!(plainKey.length == 8 || plainKey.length == 16))
				lastError = PinpadCode.PINPAD_KEY_LEN_ERROR;
			else
				lastError = ped.injectKey(KeySystem.FIXED_DES, KeyType.KEY_TYPE_FIXMACK, keyIdx, plainKey);
		}
		return lastError;
	}
	
	/**
	 * 加解密。<br>
     * <ul>
     * <li>如果ped未打开，错误码为(数值{@link PinpadCode#PINPAD_NOT_OPEN})；</li>
     * <li>接口入参校验，参数null，错误码为(数值{@link PinpadCode#PARAS_IS_NULL})；</li>
     * <li>索引是否合法，不合法，错误码为(数值{@link PinpadCode#KEY_INDEX_UNSUPPORTED})；</li>
     * <li>密钥不存在，错误码为(数值{@link PinpadCode#PINPAD_NO_KEY})。</li>
     * </ul>
	 * @param desType 密钥类型，单DES或三重DES；
	 * @param keyIdx 密钥索引号；
	 * @param mode 模式，加密或解密；
	 * @param data 数据;
	 * @return 返回数据。如果出错返回null，请通过getLastError()获取错误码。
	 */
	public byte[] desDeencrypt(DesType desType, int keyIdx, CalType mode, byte[] data) {
		byte[] result = null;
		if (desType == null || mode == null) 
			lastError = PinpadCode.PARAS_IS_NULL;
		else if (!this.checkIndex(keyIdx))
			lastError = PinpadCode.KEY_INDEX_UNSUPPORTED;
		else if (this.checkOpen()) {
			KeySystem keySystem = KeySystem.FIXED_DES;
			KeyType keyType = KeyType.KEY_TYPE_FIXMACK;
			byte[] iv = {0, 0, 0, 0, 0, 0, 0, 0};
			int ret = ped.checkKey(keySystem, keyType, keyIdx, 0);
			if (ret != 0) 
				lastError = PinpadCode.PINPAD_NO_KEY;
			else
				result = ped.desDencryptUnified(keySystem, keyType, keyIdx, this.getDencryptUnifiedMode(desType, mode), iv, data);
		}
		return result;
	}
	
	/**
	 * 获取相应长度随机数。<br>
     * <ul>
     * <li>如果ped未打开，错误码为(数值{@link PinpadCode#PINPAD_NOT_OPEN})；</li>
     * <li>长度不在0~64之间，错误码为(数值{@link PinpadCode#PINPAD_RANDOM_INVALID_LEN})。</li>
     * </ul>
	 * @param len 要获取的随机数的长度；
	 * @return 随机数，出错返回null。
	 */
	public byte[] getRandom(int len) {
		byte[] result = null;
		if (len < 0 || len > 64)
			lastError = PinpadCode.PINPAD_RANDOM_INVALID_LEN;
		else if (this.checkOpen()) {
			result = ped.getRandom(len);
		}
		return result;
	}
	
	/**
	 * 获取错误码。<br>
	 * 该方法获取PINPad最后一次操作的错误码，错误码见 {@link PinpadCode}。
	 * @return 错误码。
	 */
	public int getLastError() {
		return lastError;
	}
	
	/**
	 * 关闭PINPad。<br>
	 */
	public void close() {
		if (isOpen) {
			ped = null;
			isOpen = false;
		}
	}
	
	// 单DES置最高位，加密置最低位
	private int getDencryptUnifiedMode(DesType desType, CalType mode) {
		if (desType == DesType.DES) 
			return mode == CalType.DECRYPT ? 0x80000000 : 0x80000001;
		else
			return mode == CalType.DECRYPT ? 0 : 1;
	}

	public int getEncryptAccountMode(EncryptType iptType) {
		int mode = 0;
		switch (iptType) {
		case ECB:
			mode = 0;
			break;
		case CBC:
			mode = (1<<8);
			break;
		case CFB:
			mode = (2<<8);
			break;
		case OFB:
			mode = (3<<8);
			break;			
		}
		return mode;
	}
	
	private KeySystem getKeySystem(PinpadSystem mainKeySystem) {
		KeySystem ks = KeySystem.MS_DES;
		switch (mainKeySystem) {
		case DES:
			ks = KeySystem.MS_DES;
			break;
		}
		return ks;
	}
	
	private KeyType getWorkKeyType(WorkKeyType workKeyType) {
		KeyType keyType = KeyType.KEY_TYPE_PINK;
		switch (workKeyType) {
		case PINK:
			keyType = KeyType.KEY_TYPE_PINK;
			break;
		case MACK:
			keyType = KeyType.KEY_TYPE_MACK;
			break;
		case ECKK:
			keyType = KeyType.KEY_TYPE_EAK;
			break;
		}
		return keyType;
	}
	
	private int getWorkKeyVerify(WorkVerifyType verifyType) {
		int verify = 0x01000000;
		switch (verifyType) {
		case NONE:
			verify = 0;
			break;
		case KCV:
			verify = 0x01000000;
			break;
		}
		return verify;
	}
	
	private boolean checkIndex(int index) {
		if (index >= 0 && index <= 99) { 
			return true;
		} else {
			lastError = PinpadCode.KEY_INDEX_UNSUPPORTED;
			return false;
		}
	}
	
	private boolean checkOpen() {
		if (!isOpen) {
			lastError = PinpadCode.PINPAD_NOT_OPEN;
			return false;
		} else {
			return true;
		}
	}
	
	private PinBlockFormat getPinBlockFormat(PinFormat pinBlockFormat) {
		PinBlockFormat ft = PinBlockFormat.PIN_BLOCK_FORMAT_0;
		switch (pinBlockFormat) {
		case FORMAT_0:
			ft = PinBlockFormat.PIN_BLOCK_FORMAT_0;
			break;
		case FORMAT_1:
			ft = PinBlockFormat.PIN_BLOCK_FORMAT_1;
			break;
		case FORMAT_2:
			ft = PinBlockFormat.PIN_BLOCK_FORMAT_2;
			break;
		case FORMAT_3:
			ft = PinBlockFormat.PIN_BLOCK_FORMAT_3;
			break;
		case FORMAT_4:
			ft = PinBlockFormat.PIN_BLOCK_FORMAT_4;
			break;
		case FORMAT_EPS:
			ft = PinBlockFormat.PIN_BLOCK_FORMAT_EPS;
			break;
		}
		return ft;
	}
	
	private MACMode getMACMode(MACType macType) {
		MACMode mode = MACMode.MAC_MODE_CUP_8;
		switch (macType) {
		case ECB:
			mode = MACMode.MAC_MODE_CUP_8;
			break;
		case X99:
			mode = MACMode.MAC_MODE_1;
			break;
		case x919:
			mode = MACMode.MAC_MODE_EMV;
			break;
		case MAC9606:
			mode = MACMode.MAC_MODE_EMV;
			break;
		}
		return mode;
	}
	
}
