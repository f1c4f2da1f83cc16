/*
 * Wraps the device EMV kernel (IEMVHandler) and the contactless QPbocHandler as one process-wide
 * singleton. It loads terminal configuration, AID parameters and CA public keys into the kernel,
 * and it can export AIDs and keys again as TLV byte arrays in the same layout its parsers accept.
 * startPBOC stores the transaction property and listener, then runs the contact flow (pbocProcess)
 * or the contactless flow (qpbocProcess). Both flows call initKernel, which connects the card and
 * registers emvInitListener and apduExchangeListener. The kernel then calls back for application
 * choice, amounts, PINs and online results, and it sends its APDUs through exeAPDU.
 * afterOnlineProc stores the host reply in fields that onlineTransactionProcess reads, pinLock and
 * pinDone hand PIN-pad results to the waiting thread, and most methods record their outcome in
 * lastError.
 */
package com.android.newpos.libemv;

import android.os.SystemClock;
import android.util.Log;

import com.pos.device.SDKException;
import com.pos.device.emv.CAPublicKey;
import com.pos.device.emv.CandidateListApp;
import com.pos.device.emv.CoreParam;
import com.pos.device.emv.EMVHandler;
import com.pos.device.emv.IEMVCallback;
import com.pos.device.emv.IEMVHandler;
import com.pos.device.emv.TerminalAidInfo;
import com.pos.device.emv.TerminalMckConfigure;
import com.pos.device.icc.ContactCard;
import com.pos.device.icc.IccReader;
import com.pos.device.icc.OperatorMode;
import com.pos.device.icc.SlotType;
import com.pos.device.icc.VCC;
import com.pos.device.ped.IccOfflinePinApdu;
import com.pos.device.ped.KeySystem;
import com.pos.device.ped.Ped;
import com.pos.device.ped.PinBlockCallback;
import com.pos.device.ped.PinBlockFormat;
import com.pos.device.ped.RsaPinKey;
import com.pos.device.picc.EmvContactlessCard;
import com.pos.device.picc.PiccReader;
import com.pos.device.qpboc.QPbocHandler;
import com.pos.device.qpboc.QPbocParameters;
import com.secure.api.PadView;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/**
 * EMV核心业务类
 */
public class PBOCManager {

    private static String version = "";  // sdk version
    
    /**
     * Created on the first getInstance call and then shared by every caller, so all configuration
     * and transaction state below is global to the process.
     */
    private static PBOCManager instance = null;
    
    /**
     * Static, so setDEBUG on the instance switches logging for every use of debug(), including the
     * static calls made from callbacks.
     */
    private static boolean debugEnabled = false;  // debug
        
    /**
     * Obtained once in the constructor and used for configuration, key storage, the contact flow,
     * and the electronic-cash reads in both contact and contactless modes.
     */
    private IEMVHandler emvHandler = null;
    /**
     * Assigned lazily from QPbocHandler.getInstance() in qpbocProcess, readECBlance and
     * readEmvCardLog, so it stays null until one of those runs.
     */
    private QPbocHandler qpbocHandler = null;
    /**
     * Set by initDevice, together with contactCard, only when transProperty.isIcCard() is true.
     * exeAPDU transmits through them only while both are non-null.
     */
    private IccReader iccReader = null;
    private PiccReader piccReader = null;
    private ContactCard contactCard = null;
    /**
     * Set by initDevice for contactless transactions. exeAPDU polls its status before each
     * transmit.
     */
    private EmvContactlessCard contactlessCard = null;
        
    /**
     * Set only by startPBOC. readECBlance and readEmvCardLog leave it unchanged, so the callbacks
     * that need it check it for null first.
     */
    private PBOCListener listener = null;
    
    /**
     * Replaced by startPBOC, readECBlance and readEmvCardLog. initKernel, initDevice, exeAPDU and
     * several callbacks dereference it, so one of those three methods has to run first.
     */
    private PBOCTransProperty transProperty = null;
    
    /**
     * Copied from transProperty in startPBOC. The kernel receives both values through getAmount
     * cast to int, and qpbocProcess passes amount to preTramsaction only after checking it fits in
     * an int.
     */
    private long amount, otherAmount;
    /**
     * Cleared by initKernel and set by onlineTransactionProcess during a QPASS flow. When it is
     * set, qpbocProcess returns 6012 whatever the cryptogram information byte says.
     */
    private boolean qpbocEnterOnline = false;
    /**
     * Cleared by initKernel and set to true only by checkOnlinePIN in the QPASS flow.
     * isCardSupportedOnlinePIN reports it.
     */
    private boolean onlinePinSupported = false; // 标识当前是否支持联机PIN的密码操作
        
    /**
     * Saved by getOfflinePin when this class collects the offline PIN itself. getIccOfflinePinApdu
     * attaches it to the VERIFY command only when offlinePinMode is 1.
     */
    private RsaPinKey pinKey = null;
    /**
     * Written from tag 9F17 in getOfflinePin and from the kernel's count in pinVerifyResult. The
     * offline PIN prompt passes it on.
     */
    private int offlinePinCounts;  // 当前可输入次数
    private int offlinePinMode; // 0-脱机明文，1-脱机密文
    /**
     * Written by the online PIN pad callback (0 when a block is available, -1 otherwise) and
     * returned by getOnlinePinSelf after the wait.
     */
    private int pinBlockResult; // 密码键盘工作结果
    /**
     * Holds the latest online PIN block, from the listener (pbocPinRet 1) or from
     * getOnlinePinSelf. initKernel does not clear it, so getPinBlock returns the previous value
     * until one of these paths writes it again.
     */
    private byte[] pinBlock;
    /**
     * Monitor shared by notifyPinDone and waitForPinDone. It guards pinDone, and a private object
     * keeps unrelated code from synchronizing on it.
     */
    private Object pinLock = new byte[0];
    /**
     * waitForPinDone clears it after waking, so each wait consumes exactly one notifyPinDone.
     */
    private boolean pinDone = false; // 回调先于等待到达时也不丢失
    
    /**
     * Overwritten by almost every method. Some write the kernel's return value even when it is 0
     * (setEmvParas, setEmvCapks, setTLV), so a nonzero value means failure only if it was read
     * right after the failing call.
     */
    private int lastError;

    /**
     * Script processing result. onlineTransactionProcess sets 0 or 2 and afterOnlineProc sets 1 or
     * 3. Nothing resets it, so it keeps the last written value between transactions.
     */
    private int isResult;
    
    private byte[] field39, field38, field55;  // 联机交易返回码39域 ，授权码38域，55域
    /**
     * Set by afterOnlineProc: 0 when the host result is SUCCESS, 1 for any other result.
     * onlineTransactionProcess passes it to the kernel through IssCheckStat.
     */
    private int onlineResultCode; // 联机交易结果 0-成功 1-失败
    private PBOCOnlineResult onlineResult;  // 联机结果处理类
       
    /**
     * Runs once per process because of the singleton. It initialises the kernel's data elements
     * and selects kernel type 1 before any configuration is loaded.
     */
    private PBOCManager(){
        
    	emvHandler = EMVHandler.getInstance();
    	emvHandler.initDataElement();
        emvHandler.setKernelType(1);  // set pboc type 
    }
    
    /**
     * 获取PBOC业务对象
     * @return PBOCManager
     */
    public static PBOCManager getInstance(){
        // Creates the instance lazily on the first call. Later calls return the same object and
        // never run the constructor again.
        if(null == instance) instance = new PBOCManager();
        return instance;
    }
    
    /**
     * 打开调试信息
     * @param debug true-打印 false-关闭
     * @return PBOCManager
     */
    public PBOCManager setDEBUG(boolean debug) {
        // Writes the static flag and returns the singleton so calls can be chained.
        debugEnabled = debug;
        return instance;
    }
    
    /**
     * 获取版本号
     * @return String 当前SDK版本
     */
    public String getVersion(){
        return version;
    }
    
    /**
     * 导入终端配置数据 
     * @param tercConf 终端配置数据
     * @return  交易状态码，参照交易结果查询表 <p>- -1 失败</p>
     */
    public int setTerConf(PBOCTerConf tercConf){
    	// Builds both kernel structures from the non-null fields only. Null string fields leave
    	// the kernel defaults in place, while numeric fields and the fixed flags are always
    	// written.
    	debug("==setTerConf==conf:" + tercConf);
        // Stays 0 when both kernel calls succeed. In that case lastError is not touched.
        int retCode = 0;
        if (tercConf == null) {
        	lastError = 6015;
        	return -1;
        }
        
        TerminalMckConfigure  kConf = new TerminalMckConfigure();
        CoreParam dataConf = new CoreParam();
        
        if (tercConf.getCapability() != null) {
            kConf.setTerminalCapabilities(PBOCUtil.hex2byte(tercConf.getCapability()));
        }
        if (tercConf.getExtCapability() != null) {
            kConf.setAdditionalTerminalCapabilities(PBOCUtil.hex2byte(tercConf.getExtCapability()));
        }
        kConf.setTerminalType(tercConf.getTermType());
        
        if (tercConf.getTransCurrCode() != null) { // 国家代码与交易货币代码使用同一值
        	dataConf.setTerminalCountryCode(PBOCUtil.hex2byte(tercConf.getTransCurrCode()));
        	dataConf.setTransactionCurrencyCode(PBOCUtil.hex2byte(tercConf.getTransCurrCode()));
        }
        if (tercConf.getMerchId() != null) {
        	// Right-padded with spaces to 15 characters before conversion with the platform
        	// charset. For example "12345" becomes "12345" followed by ten spaces. getTerConf
        	// returns this padded text.
        	dataConf.setMerchantId(PBOCUtil.padright(tercConf.getMerchId(), 15, ' ').getBytes());
        }
        if (tercConf.getMerchName() != null) {
        	// The length is taken from the same getBytes() call as the value, so a non-ASCII name
        	// is counted in encoded bytes, not in characters.
        	dataConf.setMerchantNameLocLen(tercConf.getMerchName().getBytes().length);
        	dataConf.setMerchantNameLoc(tercConf.getMerchName().getBytes());
        }
        if (tercConf.getMerchCateCode() != null) {
        	dataConf.setMerchantCateCode(PBOCUtil.hex2byte(tercConf.getMerchCateCode()));
        }
        if (tercConf.getReferCurrCode() != null) {
        	dataConf.setReferCurrencyCode(PBOCUtil.hex2byte(tercConf.getReferCurrCode()));
        }
        dataConf.setReferCurrencyExponent(tercConf.getReferCurrExp());
        // The coefficient is narrowed to int, so values beyond the int range wrap around.
        dataConf.setReferCurrencyCoefficient((int)tercConf.getReferCurrCon());
        dataConf.setTransactionCurrencyExponent(tercConf.getTransCurrExp());
        if (tercConf.getTermId() != null) {
        	// Padded with spaces to 8 characters, in the same way as the merchant ID.
        	dataConf.setTerminalId(PBOCUtil.padright(tercConf.getTermId(), 8, ' ').getBytes());
        }
        // These capability flags and the POS entry mode are fixed here, whatever the values in
        // tercConf.
        kConf.setPosEntryMode((byte)0x05);
        kConf.setSupportByPassPinEntry(true);
        kConf.setSupportCardholderConfirmation(true);
        kConf.setSupportCardInitiatedVoiceReferrals(false);
        kConf.setSupportForcedAcceptanceCapability(false);
        kConf.setSupportPSESelectionMethod(true);
        
        // Every configuration load sets the transaction type to goods. The actual transaction type
        // reaches the kernel later through tag 9C in initKernel.
        dataConf.setTransactionType(IEMVHandler.EMVTransType.EMV_GOODS);
        
        // Both calls run even if the first fails. The first nonzero code (sw1 before sw2) becomes
        // both the return value and lastError.
        int sw1 = emvHandler.setMckConfigure(kConf); // 配置内核参数
        int sw2 = emvHandler.setCoreInitParameter(dataConf);
        if ((sw1 != 0) || (sw2 != 0)) {
        	retCode = sw1 != 0 ? sw1 : sw2;
        	lastError = retCode;
        }
        
        return retCode;
    }
    
    /**
     * 获取终端配置数据
     * @return PBOCTerConf
     */
    public PBOCTerConf getTerConf()
    {
    	// Reverses setTerConf by reading both kernel structures back into a new PBOCTerConf.
    	// Kernel byte arrays become hex strings, and the ID fields are rebuilt as text.
    	debug("==getTerConf==");
        PBOCTerConf tercConf = null;
        
        try {
        	TerminalMckConfigure  kConf = emvHandler.getMckConfigure();
        	CoreParam dataConf = emvHandler.getCoreInitParameter();
        	
            // A missing structure gives 6016 and null. A kernel SDKException gives 6002 and null.
            if ((kConf == null) || (dataConf == null))
            {
            	debug(""+kConf + "" + dataConf);
            	lastError = 6016;
            	return null;
            }
            tercConf = new PBOCTerConf();
            
            if (kConf.getTerminalCapabilities() != null) {
            	tercConf.setCapability(PBOCUtil.byte2hex(kConf.getTerminalCapabilities()));
            }
            if (kConf.getAdditionalTerminalCapabilities() != null) {
            	tercConf.setExtCapability(PBOCUtil.byte2hex(kConf.getAdditionalTerminalCapabilities()));
            }
            if (dataConf.getTerminalCountryCode() != null) {
            	// The country code is returned through setCountryCode. setTerConf wrote it from
            	// the transaction currency code, so after a round trip both carry the same value.
            	tercConf.setCountryCode(PBOCUtil.byte2hex(dataConf.getTerminalCountryCode()));
            }
            if (dataConf.getMerchantId() != null) {
            	tercConf.setMerchId(new String(dataConf.getMerchantId()));
            }
            if (dataConf.getMerchantNameLoc() != null) {
            	// Only the first getMerchantNameLocLen() bytes are decoded, because the kernel's
            	// buffer can be longer than the stored name.
            	tercConf.setMerchName(PBOCUtil.HexToAsciiString(PBOCUtil.byte2hex(dataConf.getMerchantNameLoc(), 0, dataConf.getMerchantNameLocLen())));
            }
            if (dataConf.getMerchantCateCode() != null) {
            	tercConf.setMerchCateCode(PBOCUtil.byte2hex(dataConf.getMerchantCateCode()));
            }
            tercConf.setReferCurrExp(dataConf.getReferCurrencyExponent());
            tercConf.setReferCurrCon(dataConf.getReferCurrencyCoefficient());
            if (dataConf.getReferCurrencyCode() != null) {
            	tercConf.setReferCurrCode(PBOCUtil.byte2hex(dataConf.getReferCurrencyCode()));
            }
            tercConf.setTransCurrExp(dataConf.getTransactionCurrencyExponent());
            if (dataConf.getTransactionCurrencyCode() != null) {
            	tercConf.setTransCurrCode(PBOCUtil.byte2hex(dataConf.getTransactionCurrencyCode()));
            }
            if (dataConf.getTerminalId() != null) {
            	tercConf.setTermId(new String(dataConf.getTerminalId()));
            }
            tercConf.setTermType(kConf.getTerminalType());
            
        } catch (SDKException e) {
        	debug("getTerConf->SDKException:" + e.toString());
            lastError = 6002;
            tercConf = null;
        }
        return tercConf;
    }
    
    /**
     * 导入EMV参数
     * @param paras 参数数据
     * @return 交易状态码，参照交易结果查询表 <p>- -1 失败</p>
     * @see com.android.newpos.libemv.PBOCEmvParas
     */
    public int setEmvParas(PBOCEmvParas paras){
    	// Maps one PBOCEmvParas into a TerminalAidInfo and adds it to the kernel's AID list. Null
    	// string fields are skipped, while limits and percentages are always written after a
    	// narrowing cast to int.
    	debug("==setEmvParas==paras:" + paras); 
        int retCode = 0;
        if (paras == null) {
        	lastError = 6015;
        	return -1;
        }
        TerminalAidInfo aidInfo = new TerminalAidInfo();
        
        if (paras.getAID() != null) {
        	// The AID length is taken from the converted bytes, so a hex AID of 14 characters
        	// gives a length of 7.
        	aidInfo.setAId(PBOCUtil.hex2byte(paras.getAID()));
        	aidInfo.setAIDdLength(PBOCUtil.hex2byte(paras.getAID()).length);
        }
        
        if (paras.getAcquierId() != null) {
        	aidInfo.setAcquirerIdentifier(PBOCUtil.hex2byte(paras.getAcquierId()));
        }
        
        if (paras.getVersion() != null) {
        	aidInfo.setApplicationVersion(PBOCUtil.hex2byte(paras.getVersion()));
        }
        
        // Every AID added here gets priority 1.
        aidInfo.setApplicationPriority(1);
        aidInfo.setClCVMAmount((int)paras.getRdCVMLmt());
        aidInfo.setClFloorLimit((int)paras.getRdClssFLmt());
        aidInfo.setClReaderMaxTransAmount((int)paras.getRdClssTxnLmt());
        if (paras.getDDOL() != null) {
        	aidInfo.setDefaultDDOL(PBOCUtil.hex2byte(paras.getDDOL()));
        	aidInfo.setLenOfDefaultDDOL(PBOCUtil.hex2byte(paras.getDDOL()).length);
        }
        if (paras.getTDOL() != null) {
        	aidInfo.setDefaultTDOL(PBOCUtil.hex2byte(paras.getTDOL()));
        	aidInfo.setLenOfDefaultTDOL(PBOCUtil.hex2byte(paras.getTDOL()).length);
        }
        aidInfo.setMaximumTargetPercentage(paras.getMaxTargetPer());
        // A selFlag of 1 enables partial AID selection. Any other value disables it.
        aidInfo.setSupportPartialAIDSelect(paras.getSelFlag() == 1 ? true : false);
        if (paras.getRiskManageData() != null) {
        	aidInfo.setTerminalRiskManagementData(PBOCUtil.hex2byte(paras.getRiskManageData()));
        	aidInfo.setLenOfTerminalRiskManagementData(PBOCUtil.hex2byte(paras.getRiskManageData()).length);
        }
        aidInfo.setTargetPercentage(paras.getTargetPer());
        if (paras.getTacDefault() != null) {
        	aidInfo.setTerminalActionCodeDefault(PBOCUtil.hex2byte(paras.getTacDefault()));
        }
        if (paras.getTacDenial() != null) {
        	aidInfo.setTerminalActionCodeDenial(PBOCUtil.hex2byte(paras.getTacDenial()));
        }
        if (paras.getTacOnline() != null) {
        	aidInfo.setTerminalActionCodeOnline(PBOCUtil.hex2byte(paras.getTacOnline()));
        }
        aidInfo.setTerminalFloorLimit((int)paras.getFloorLimit());
        aidInfo.setThresholdValue((int)paras.getThreshold());

        int sw = 0;
        // The current MCK configuration is read and written back before the AID is added. An
        // SDKException here returns -1 with lastError 6002, and the AID is not added.
        try {
            TerminalMckConfigure kConf; 
            kConf = emvHandler.getMckConfigure();
            kConf.setTerminalCapabilities(PBOCUtil.hex2byte(paras.isOnlinePin() ? "" : ""));
            emvHandler.setMckConfigure(kConf);
        } catch (SDKException e) {
            debug("setEmvParas->SDKException:" + e.toString());
            lastError = 6002;
            return -1;
        }
        
        // The kernel's result becomes both lastError and the return value, so lastError is 0 after
        // a successful add.
        sw = emvHandler.addAidInfo(aidInfo);
        lastError = sw;
        debug("add aid info 2 kernel :" + lastError);
        retCode = sw;
        return retCode;
    }
    
    /**
     * 导入EMV参数
     * @param AIDParam 参数数据
     * @return 交易状态码，参照交易结果查询表 <p>- -1 失败</p>
     */
    public int setEmvParas(byte[] AIDParam){
    	// Parses a BER-TLV byte stream into PBOCEmvParas and then calls the object overload. Tags
    	// not listed below are skipped by their length. Data that runs past the end of the array
    	// makes System.arraycopy or the index read throw.
    	debug("==setEmvParas==");
        int retCode = 0;

        if (AIDParam == null || AIDParam.length == 0) {
        	debug("setEmvParas->AIDParam:" + null);
        	lastError = 6015;
        	return -1;
        }
        
        debug("==setEmvParas->AIDParam:" + PBOCUtil.byte2hex(AIDParam));
        
        PBOCEmvParas paras = new PBOCEmvParas();
        
        int len = 0, Tag , i = 0;
        byte[] data;
        
        while(i < AIDParam.length) {
			// A first byte whose low five bits are all set starts a two-byte tag. For example 9F
			// 06 is read as 0x9F06, which the switch below matches. Tags of three or more bytes
			// are not supported.
			if (((AIDParam[i] & 0x1F) == 0x1F)) {
				Tag = PBOCUtil.byte2int(AIDParam, i, 2); // 两个字节的TAG
				i = i + 2;
			} else {
				// Single-byte tags go through the same byte2int helper on a one-element array.
				int[] ints = new int[1];
				byte[] bytes = new byte[1];
				bytes[0] = AIDParam[i];
				ints[0] = PBOCUtil.byte2int(bytes); // 一个字节的TAG
				Tag = ints[0];
				i++;
			}

			debug("setEmvParas->Tag :" + Tag);

			int[] ints = new int[1];
			byte[] bytes = new byte[1];
			bytes[0] = AIDParam[i];
			ints[0] = PBOCUtil.byte2int(bytes); // 一个字节的LENGTH
			len = ints[0];
			i++;

			// When the high bit is set, the low two bits give how many length bytes follow. For
			// example 81 90 means one more byte, so len becomes 0x90 = 144.
			if ((len & 0x80) != 0) {
				int lenBytes = len & 0x03;  // 长度字段所占字节数
				ints[0] = PBOCUtil.byte2int(AIDParam, i, lenBytes);
				len = ints[0];
				i = i + lenBytes;
			}

			debug("setEmvParas->Len :" + len);
			
			// 解析
			switch (Tag) {
			case 0x9F06:
				data = new byte[len];
				System.arraycopy(AIDParam, i, data, 0, len);
				paras.setAID(PBOCUtil.byte2hex(data));
				i += len;
				break;
			// Both 9F08 and 9F09 fill the version field. When both appear, the later one wins.
			case 0x9F08:
			case 0x9F09:
				data = new byte[len];
				System.arraycopy(AIDParam, i, data, 0, len);
				paras.setVersion(PBOCUtil.hexString(data));
				i += len;
				break;
			case 0x9F1B:
				data = new byte[len];
				System.arraycopy(AIDParam, i, data, 0, len);
				// The floor limit is read as a binary integer. Its presence also turns on the
				// floor limit check.
				paras.setFloorLimit(PBOCUtil.byte2int(data));
				paras.setFloorlimitCheck(true);
				i += len;
				break;
			case 0x9F7B:
				data = new byte[len];
				System.arraycopy(AIDParam, i, data, 0, len);
				// The electronic-cash limit under 9F7B is BCD, so the bytes 00 00 00 01 00 00 give
				// 10000.
				paras.setECTTLVal(PBOCUtil.bcd2int(data, 0, len));
				i += len;
				break;
			case 0xDF01:
				data = new byte[len];
				System.arraycopy(AIDParam, i, data, 0, len);
				i += len;
				// The DF01 byte is inverted before it is stored as selFlag: 00 becomes 1 (partial
				// selection supported) and any other value becomes 0. getEmvParasBytes applies the
				// same inversion when exporting.
				data[0] = data[0] == 0 ? (byte) 0x01 : (byte) 0x00;
				paras.setSelFlag(data[0]);
				break;
			case 0xDF11:
				data = new byte[len];
				System.arraycopy(AIDParam, i, data, 0, len);
				paras.setTacDefault(PBOCUtil.hexString(data));
				i += len;
				break;
			case 0xDF12:
				data = new byte[len];
				System.arraycopy(AIDParam, i, data, 0, len);
				paras.setTacOnline(PBOCUtil.hexString(data));
				i += len;
				break;
			case 0xDF13:
				data = new byte[len];
				System.arraycopy(AIDParam, i, data, 0, len);
				paras.setTacDenial(PBOCUtil.hexString(data));
				i += len;
				break;
			case 0xDF14:
				data = new byte[len];
				System.arraycopy(AIDParam, i, data, 0, len);
				paras.setDDOL(PBOCUtil.hexString(data));
				i += len;
				break;
			case 0xDF15:
				data = new byte[len];
				System.arraycopy(AIDParam, i, data, 0, len);
				paras.setThreshold(PBOCUtil.byte2int(data));
				i += len;
				break;
			case 0xDF16:
				// DF16 and DF17 are decoded as BCD straight from the input without a copy. For
				// example 0x50 gives 50, which is then stored as a byte.
				paras.setMaxTargetPer((byte) PBOCUtil.bcd2int(AIDParam, i, len));
				i += len;
				break;
			case 0xDF17:
				paras.setTargetPer((byte) PBOCUtil.bcd2int(AIDParam, i, len));
				i += len;
				break;
			case 0xDF18:
				data = new byte[len];
				System.arraycopy(AIDParam, i, data, 0, len);
				i += len;
				// Only the exact value 01 enables online PIN. Every other byte disables it.
				paras.setOnlinePin(data[0] == 0x01 ? true : false);
				break;
			case 0xDF19: // 非接触脱机最低限额
				data = new byte[len];
				System.arraycopy(AIDParam, i, data, 0, len);
				// DF19, DF20 and DF21 are BCD amounts, decoded in the same way as 9F7B.
				paras.setRdClssFLmt(PBOCUtil.bcd2int(data, 0, len));
				i += len;
				break;
			case 0xDF20:
				data = new byte[len];
				System.arraycopy(AIDParam, i, data, 0, len);
				paras.setRdClssTxnLmt(PBOCUtil.bcd2int(data, 0, len));
				i += len;
				break;
			case 0xDF21:
				data = new byte[len];
				System.arraycopy(AIDParam, i, data, 0, len);
				paras.setRdCVMLmt(PBOCUtil.bcd2int(data, 0, len));
				i += len;
				break;
			default:
				// Unknown tags advance the cursor by their length, so the values of later known
				// tags are still found.
				i += len;
				break;
			} // end switch
		}

        // The parsed object goes through the object overload, so its result and lastError rules
        // apply here too.
        retCode = setEmvParas(paras);
        
        return retCode;
    }
    
    /**
     * 获取指定索引EMV参数
     * @param i aid数据索引
     * @return PBOCEmvParas
     * @see com.android.newpos.libemv.PBOCEmvParas
     */
    public PBOCEmvParas getEmvParas(int i)
    {
        // Reads AID entry i from the kernel back into PBOCEmvParas. A null entry gives 6016 and an
        // SDKException gives 6002, and both return null.
        PBOCEmvParas paras = null;
        debug("==getEmvParas==i:" + i);
        try {
            paras = new PBOCEmvParas();
            TerminalAidInfo aidInfo = emvHandler.getAidInfo(i);
            if (aidInfo == null)
            {
            	debug("getEmvParas->aidInfo:" + aidInfo);
            	lastError = 6016;
            	return null;
            }

            byte[] aid = null;
            
            if (aidInfo.getAId() != null) {
            	// The copy is cut to the stored AID length because the kernel's array can be
            	// longer than the AID itself.
            	aid = new byte[aidInfo.getAIDLength()];
            	System.arraycopy(aidInfo.getAId(), 0, aid, 0, aid.length);
            	paras.setAID(PBOCUtil.hexString(aid));
            }
            if (aidInfo.getAcquirerIdentifier() != null) {
            	paras.setAcquierId(PBOCUtil.hexString(aidInfo.getAcquirerIdentifier()));
            }
            if (aidInfo.getApplicationVersion() != null) {
            	paras.setVersion(PBOCUtil.hexString(aidInfo.getApplicationVersion()));
            }
            paras.setRdCVMLmt(aidInfo.getClCVMAmount());
            paras.setFloorLimit(aidInfo.getTerminalFloorLimit());
            paras.setRdClssFLmt(aidInfo.getClFloorLimit());
            paras.setRdClssTxnLmt(aidInfo.getClReaderMaxTransAmount());
            if (aidInfo.getDefaultDDOL() != null) {
            	// The DDOL and TDOL are trimmed to their stored lengths in the same way, reusing
            	// the aid variable as scratch space.
            	aid = new byte[aidInfo.getLenOfDefaultDDOL()];
            	System.arraycopy(aidInfo.getDefaultDDOL(), 0, aid, 0, aid.length);
            	paras.setDDOL(PBOCUtil.hexString(aid));
            }
            if (aidInfo.getDefaultTDOL() != null) {
            	aid = new byte[aidInfo.getLenOfDefaultTDOL()];
            	System.arraycopy(aidInfo.getDefaultTDOL(), 0, aid, 0, aid.length);
            	paras.setTDOL(PBOCUtil.hexString(aid));
            }
            paras.setMaxTargetPer(aidInfo.getMaximumTargetPercentage());
            // The boolean partial-selection flag is mapped back to the 1 or 0 convention that
            // setEmvParas expects.
            paras.setSelFlag(aidInfo.getSupportPartialAIDSelect() ? 1 : 0);
            if (aidInfo.getTerminalRiskManagementData() != null) {
            	paras.setRiskManageData(PBOCUtil.hexString(aidInfo.getTerminalRiskManagementData()));
            }
            paras.setTargetPer(aidInfo.getTargetPercentage());
            if (aidInfo.getTerminalActionCodeDefault() != null) {
            	paras.setTacDefault(PBOCUtil.hexString(aidInfo.getTerminalActionCodeDefault()));
            }
            if (aidInfo.getTerminalActionCodeDenial() != null) {
            	paras.setTacDenial(PBOCUtil.hexString(aidInfo.getTerminalActionCodeDenial()));
            }
            if (aidInfo.getTerminalActionCodeOnline() != null) {
            	paras.setTacOnline(PBOCUtil.hexString(aidInfo.getTerminalActionCodeOnline()));
            }
            paras.setThreshold(aidInfo.getThresholdValue());
            paras.setOnlinePin(PBOCUtil.byte2hex(emvHandler.getMckConfigure().getTerminalCapabilities()).equals("")); // 是否支持联机PIN
        } catch (SDKException e) {
        	debug("==getEmvParas->SDKException:" + e.toString());
            lastError = 6002;
            paras = null;
        }
        return paras;
    }
    
    /**
     * 获取指定索引aid参数
     * @param i aid数据索引
     * @return byte[]
     */
    public byte[] getEmvParasBytes(int i)
    {
    	// Serialises AID entry i as concatenated TLVs in the 1024-byte scratch buffer and returns
    	// just the used part. Output larger than the buffer makes System.arraycopy throw.
    	debug("==getEmvParasBytes==i:" + i);
        byte[] data = new byte[1024];
        byte[] data2 = null, res = null;
        int dataLen = 0;
        PBOCEmvParas paras = getEmvParas(i);
        if (paras == null)
        {
        	debug("getEmvParasBytes->paras:" + paras);
        	lastError = 6016;
        	return null;
        }
        
        // 输出格式与setEmvParas(byte[])解析的TLV一致
        if (paras.getAID() != null)
        {
        	data2 = PBOCUtil.hex2byte(paras.getAID());
        	res = PBOCUtil.bytes2TLV(0x9F06, data2.length, data2);
        	System.arraycopy(res, 0, data, dataLen, res.length);
        	dataLen += res.length;
        }
        
        // selFlag 1 (partial selection) is written as DF01 00, which the parser turns back into
        // selFlag 1.
        res = PBOCUtil.bytes2TLV(0xDF01, (byte)(paras.getSelFlag() == 0 ? 0x01 : 0x00)); // 与解析时的取反对应
        System.arraycopy(res, 0, data, dataLen, res.length);
        dataLen += res.length;
        
        if (paras.getVersion() != null)
        {
        	data2 = PBOCUtil.hex2byte(paras.getVersion());
        	// The version is always exported under 9F09, although the parser also accepts 9F08.
        	res = PBOCUtil.bytes2TLV(0x9F09, data2.length, data2);
        	System.arraycopy(res, 0, data, dataLen, res.length);
        	dataLen += res.length;
        }
        
        if (paras.getTacDefault() != null)
        {
        	data2 = PBOCUtil.hex2byte(paras.getTacDefault());
        	res = PBOCUtil.bytes2TLV(0xDF11, data2.length, data2);
        	System.arraycopy(res, 0, data, dataLen, res.length);
        	dataLen += res.length;
        }
        
        if (paras.getTacOnline() != null)
        {
        	data2 = PBOCUtil.hex2byte(paras.getTacOnline());
        	res = PBOCUtil.bytes2TLV(0xDF12, data2.length, data2);
        	System.arraycopy(res, 0, data, dataLen, res.length);
        	dataLen += res.length;
        }
        
        if (paras.getTacDenial() != null)
        {
        	data2 = PBOCUtil.hex2byte(paras.getTacDenial());
        	res = PBOCUtil.bytes2TLV(0xDF13, data2.length, data2);
        	System.arraycopy(res, 0, data, dataLen, res.length);
        	dataLen += res.length;
        }
        
        // The floor limit and threshold are exported as 4-byte binary values, which matches the
        // byte2int decoding in the parser.
        data2 = PBOCUtil.intToByte4((int) paras.getFloorLimit());
        if (data2 != null) {
        res = PBOCUtil.bytes2TLV(0x9F1B, data2.length, data2);
        System.arraycopy(res, 0, data, dataLen, res.length);
        dataLen += res.length;
        }
        
        data2 = PBOCUtil.intToByte4((int) paras.getThreshold());
        if (data2 != null) {
        res = PBOCUtil.bytes2TLV(0xDF15, data2.length, data2);
        System.arraycopy(res, 0, data, dataLen, res.length);
        dataLen += res.length;
        }

        // Target percentages are exported as one BCD byte. For example 50 becomes 0x50, and the
        // parser's bcd2int restores 50.
        res = PBOCUtil.bytes2TLV(0xDF16, PBOCUtil.int2bcd(paras.getMaxTargetPer(), 1)[0]);
        System.arraycopy(res, 0, data, dataLen, res.length);
        dataLen += res.length;
        
        res = PBOCUtil.bytes2TLV(0xDF17, PBOCUtil.int2bcd(paras.getTargetPer(), 1)[0]);
        System.arraycopy(res, 0, data, dataLen, res.length);
        dataLen += res.length;
        
        if (paras.getDDOL() != null)
        {
            data2 = PBOCUtil.hex2byte(paras.getDDOL());
            res = PBOCUtil.bytes2TLV(0xDF14, data2.length, data2);
            System.arraycopy(res, 0, data, dataLen, res.length);
            dataLen += res.length;
            
        }

        PBOCTerConf terCap = getTerConf();
        boolean onlinePin = (terCap != null && !terCap.getCapability().equals(""));
        res = PBOCUtil.bytes2TLV(0xDF18, onlinePin ? (byte)0x00 : (byte)0x01);
        System.arraycopy(res, 0, data, dataLen, res.length);
        dataLen += res.length;
        
        // Amounts are left-padded to 12 decimal digits and packed into 6 BCD bytes. For example
        // 10000 becomes "000000010000", which is 00 00 00 01 00 00.
        data2 = PBOCUtil.hex2byte(PBOCUtil.padleft(String.valueOf(paras.getRdClssFLmt()), 12, '0'));
        if (data2 != null) {
        res = PBOCUtil.bytes2TLV(0xDF19, data2.length, data2);
        System.arraycopy(res, 0, data, dataLen, res.length);
        dataLen += res.length;
        }

        data2 = PBOCUtil.hex2byte(PBOCUtil.padleft(String.valueOf(paras.getRdClssTxnLmt()), 12, '0'));
        if (data2 != null) {
        res = PBOCUtil.bytes2TLV(0xDF20, data2.length, data2);
        System.arraycopy(res, 0, data, dataLen, res.length);
        dataLen += res.length;
        }
        
        data2 = PBOCUtil.hex2byte(PBOCUtil.padleft(String.valueOf(paras.getRdCVMLmt()), 12, '0'));
        if (data2 != null) {
        res = PBOCUtil.bytes2TLV(0xDF21, data2.length, data2);
        System.arraycopy(res, 0, data, dataLen, res.length);
        dataLen += res.length;
        }

        // The electronic-cash limit uses the same 12-digit BCD encoding under 9F7B.
        data2 = PBOCUtil.hex2byte(PBOCUtil.padleft(String.valueOf(paras.getECTTLVal()), 12, '0'));
        if (data2 != null) {
	        res = PBOCUtil.bytes2TLV(0x9F7B, data2.length, data2);
	        System.arraycopy(res, 0, data, dataLen, res.length);
	        dataLen += res.length;
        }
        // The 1024-byte buffer is trimmed to the bytes actually written.
        res = new byte[dataLen];
        System.arraycopy(data, 0, res, 0, dataLen);
        return res;
    }
    
    /**
     * 获取所有aid参数数组
     * @return List<byte[]>
     */
    public List<byte[]> getAllEmvParasBytes()
    {
    	// Exports each AID as TLV bytes by index. An index whose export fails is left out, so list
    	// positions may not match kernel indices.
    	debug("==getAllEmvParasBytes==");
        List<byte[]> aids = new ArrayList<byte[]>();
        List<PBOCEmvParas> aidList = getAllEmvParas();
        if (aidList == null)
        {
        	debug("getAllEmvParasBytes->aids:" + aidList);
        	lastError = 6016;
        	return null;
        }
        
        // The loop runs over positions 0 to size-1 of the list from getAllEmvParas and reads each
        // index from the kernel again through getEmvParasBytes.
        for (int i = 0; i < aidList.size(); i ++)
        {
        	byte[] res = getEmvParasBytes(i);
        	if (res != null)
        	{
        		aids.add(res);
        	}
        }
        return aids;
    }
    
    /**
     * 获取所有aid参数
     * @return List<PBOCEmvParas>
     * @see  com.android.newpos.libemv.PBOCEmvParas
     */
    public List<PBOCEmvParas> getAllEmvParas(){
    	debug("==getAllEmvParas==");
        List<PBOCEmvParas> aids = null;
        // A negative count from the kernel gives 6016 and null. A count of zero gives an empty
        // list.
        int list = emvHandler.getAidInfoNum();
        debug("get aid num:" + list);
        if (list < 0)
        {
        	lastError = 6016;
        	return null;
        }
       
        aids = new ArrayList<PBOCEmvParas>();
        for (int i = 0; i< list; i ++)
        {
        	// Entries that fail to read are skipped, so the returned list can be shorter than the
        	// kernel count.
        	PBOCEmvParas paras = getEmvParas(i);
            if (paras != null) {
                aids.add(paras);
            }
        }
        return aids;
    }
    
    /**
     * 导入CA公钥
     * @param capks 公钥数据对象
     * @return 交易状态码，参照交易结果查询表
     * @see com.android.newpos.libemv.PBOCEmvCapks
     */
    public int setEmvCapks(PBOCEmvCapks capks){
    	// Copies the non-null fields of PBOCEmvCapks into a CAPublicKey, taking exponent and
    	// modulus lengths from the converted bytes, and adds it to the kernel.
    	debug("==setEmvCapks==capks:" + capks);
        int retCode = 0, sw;
        if (capks == null) {
        	lastError = 6015;
        	return -1;
        }
        
        CAPublicKey caPulicKeys = new CAPublicKey();
        if (capks.getRID() != null)
        {
        	caPulicKeys.setRID(PBOCUtil.hex2byte(capks.getRID()));
        }
        if (capks.getExponent() != null)
        {
        	caPulicKeys.setExponent(PBOCUtil.hex2byte(capks.getExponent()));
        	caPulicKeys.setLenOfExponent(PBOCUtil.hex2byte(capks.getExponent()).length);
        }
        if (capks.getCheckSum() != null)
        {
        	caPulicKeys.setChecksum(PBOCUtil.hex2byte(capks.getCheckSum()));
        }
        if (capks.getExpDate() != null)
        {
        	caPulicKeys.setExpirationDate(PBOCUtil.hex2byte(capks.getExpDate()));
        }
        caPulicKeys.setIndex(capks.getKeyID());
        if (capks.getModul() != null)
        {
        	caPulicKeys.setModulus(PBOCUtil.hex2byte(capks.getModul()));
        	caPulicKeys.setLenOfModulus(PBOCUtil.hex2byte(capks.getModul()).length);
        }
        
        // The kernel's result becomes both lastError and the return value, so lastError is 0 after
        // a successful add.
        sw = emvHandler.addCAPublicKey(caPulicKeys);
        debug("add capk info 2 kernel :" + sw);
        lastError = sw;
		retCode = sw;
		
        return retCode;
    }
    
    /**
     * 导入CA公钥
     * @param CAPKParam 公钥数据对象
     * @return 交易状态码，参照交易结果查询表
     */
    public int setEmvCapks(byte[] CAPKParam){
    	
    	// Parses a TLV byte stream into PBOCEmvCapks with the same tag and length rules as
    	// setEmvParas(byte[]), then adds it through the object overload.
    	debug("==setEmvCapks==");
        int retCode = 0;
        if ((CAPKParam == null) || (CAPKParam.length == 0)) {
        	lastError = 6015;
			debug("setEmvCapks->CAPKParam=null");
        	return -1;
        }
        
        debug("==setEmvCapks==CAPKParam:" + PBOCUtil.byte2hex(CAPKParam));
        
        int Len0 = CAPKParam.length;
		int len = 0, Tag, i = 0;
		byte[] data;
        
        PBOCEmvCapks capks = new PBOCEmvCapks();
        
		while (i < Len0) {
			if ((CAPKParam[i] & (byte) (0x1F)) == 0x1f) {
				Tag = PBOCUtil.byte2int(CAPKParam, i, 2); // 两个字节的TAG
				i = i + 2;
			} else {
				int[] ints = new int[1];
				byte[] bytes = new byte[1];
				bytes[0] = CAPKParam[i];
				ints[0] = PBOCUtil.byte2int(bytes); // 一个字节的TAG
				Tag = ints[0];
				i++;
			}

			int[] ints = new int[1];
			byte[] bytes = new byte[1];
			bytes[0] = CAPKParam[i];
			ints[0] = PBOCUtil.byte2int(bytes); // 一个字节的LENGTH
			len = ints[0]; 
			i++;

			if ((len & 0x80) != 0) {
				int lenBytes = len & 0x3;  // 长度字段所占字节数
				ints[0] = PBOCUtil.byte2int(CAPKParam, i, lenBytes);
				len = ints[0];
				i = i + lenBytes;
			}

			// 解析
			switch (Tag) {
			case 0x9F06: // RID
				data = new byte[len];
				System.arraycopy(CAPKParam, i, data, 0, len);
				capks.setRID(PBOCUtil.hexString(data));
				i += len;
				break;
			case 0x9F22: // 公钥index
				// The key index is read as a binary integer over len bytes, usually a single byte.
				capks.setKeyID(PBOCUtil.byte2int(CAPKParam, i, len));
				i += len;
				break;
			case 0xDF02: // 公钥模数
				data = new byte[len];
				System.arraycopy(CAPKParam, i, data, 0, len);
				capks.setModul(PBOCUtil.hexString(data));
				i += len;
				break;
			case 0xDF03: // 公钥hash值
				data = new byte[len];
				System.arraycopy(CAPKParam, i, data, 0, len);
				i += len;
				// A value longer than 20 bytes is replaced by a SHA-1 digest built from the RID,
				// index, modulus and exponent parsed so far. Those tags therefore have to come
				// before DF03 in the stream for the digest to cover them.
				if (data.length > 20) {
					capks.setCheckSum(PBOCUtil.hexString(calcCapkChecksum(data, capks)));
				} else {
					capks.setCheckSum(PBOCUtil.hexString(data));
				}

				break;
			case 0xDF04: // 公钥指数
				data = new byte[len];
				System.arraycopy(CAPKParam, i, data, 0, len);
				capks.setExponent(PBOCUtil.hexString(data));
				i += len;
				break;
			case 0xDF05: // 公钥截止日期
				data = new byte[3];
				// A 4-byte expiry keeps its last three bytes. Any other length goes to
				// PBOCUtil.hex2byte starting two bytes in, which matches the ASCII form that
				// getEmvCapksBytes writes: the text 20 followed by the date digits.
				if (len == 4) {
					System.arraycopy(CAPKParam, i + 1, data, 0, 3);
					i += len;
				} else {
					data = PBOCUtil.hex2byte(CAPKParam, i + 2, 3);
					i += len;
				}
				capks.setExpDate(PBOCUtil.hexString(data));
				break;
			case 0xDF06: // 哈希算法标识
				// The hash and algorithm indicators are read as integers and kept as single bytes.
				capks.setHashInd((byte)PBOCUtil.byte2int(CAPKParam, i, len));
				i += len;
				break;
			case 0xDF07: // 公钥算法标识
				capks.setArithInd((byte)PBOCUtil.byte2int(CAPKParam, i, len));
				i += len;
				break;
			default:
				i += len;
				break;
			}
		}
        
		// The parsed object goes through setEmvCapks(PBOCEmvCapks), whose return value and
		// lastError are passed back unchanged.
		retCode = setEmvCapks(capks);
        
        return retCode;
    }
    
    /**
     * 获取指定索引CA公钥
     * @param num 公钥索引
     * @return PBOCEmvCapks
     * @see com.android.newpos.libemv.PBOCEmvCapks
     */
    public PBOCEmvCapks getEmvCapks(int num)
    {
    	// Reads CA key number num from the kernel. A null key gives 6016 and an SDKException gives
    	// 6002, and both return null.
    	debug("==getEmvCapks==num:" + num);
        PBOCEmvCapks capks = null;
        try {
            capks = new PBOCEmvCapks();
            CAPublicKey caBuf = emvHandler.getCAPubliKeyByNo(num);
            if (caBuf == null)
            {
            	debug("getEmvCapks->key:" + caBuf);
            	lastError = 6016;
            	capks = null;
            }
            else
            {
                
                if (caBuf.getRID() != null)
                {
                	capks.setRID(PBOCUtil.hexString(caBuf.getRID()));
                }
                
                if (caBuf.getExponent() != null)
                {
                	// Exponent and modulus are trimmed to their stored lengths because the
                	// kernel's arrays can be longer than the key material.
                	byte[] exponent = new byte[caBuf.getLenOfExponent()];
                	System.arraycopy(caBuf.getExponent(), 0, exponent, 0, exponent.length);
                	capks.setExponent(PBOCUtil.hexString(exponent));
                }
                if (caBuf.getChecksum() != null)
                {
                	capks.setCheckSum(PBOCUtil.hexString(caBuf.getChecksum()));
                }
                if (caBuf.getExpirationDate() != null)
                {
                	capks.setExpDate(PBOCUtil.hexString(caBuf.getExpirationDate()));
                }
                capks.setKeyID(caBuf.getIndex());
                if (caBuf.getModulus() != null)
                {
                	byte[] moduls = new byte[caBuf.getLenOfModulus()];
                	System.arraycopy(caBuf.getModulus(), 0, moduls, 0, moduls.length);
                	capks.setModul(PBOCUtil.hexString(moduls));
                }
            }
        } catch (SDKException e) {
            debug("getEmvCapks->SDKException:" + e.toString());
            lastError = 6002;
            capks = null;
        }
        return capks;
    }
    
    /**
     * 获取指定索引公钥数据
     * @param num 公钥索引
     * @return byte[] 公钥TLV数据
     */
    public byte[] getEmvCapksBytes(int num)
    {
    	// Serialises one CA key as TLVs in a 1024-byte buffer and returns only the bytes written.
    	// The tags are the ones setEmvCapks(byte[]) parses.
    	byte[] data = new byte[1024];
    	byte[] res = null, data2 = null;
    	int datalen = 0;
    	
		PBOCEmvCapks caBuf = getEmvCapks(num);
    	if (caBuf == null)
    	{
    		debug("getEmvCapksBytes->capks:" + caBuf);
    		lastError = 6016;
    		return null;
    	}
    	
    	if (caBuf.getRID() != null)
    	{
    		data2 = PBOCUtil.hex2byte(caBuf.getRID());
			res = PBOCUtil.bytes2TLV(0x9F06, data2.length, data2);
			System.arraycopy(res, 0, data, datalen, res.length);
			datalen += res.length;
    	}
    	
		// The key index is exported as a single byte, so only its low 8 bits survive.
		res = PBOCUtil.bytes2TLV(0x9F22, (byte)caBuf.getKeyID()); // 公钥索引
		System.arraycopy(res, 0, data, datalen, res.length);
		datalen += res.length;
		
		
		if (caBuf.getExpDate() != null) // 公钥截止日期
		{
			data2 = PBOCUtil.hex2byte(caBuf.getExpDate());
			// The 3 stored expiry bytes become 8 ASCII characters: the text 20 followed by their
			// six hex digits. On import the parser takes the branch for lengths other than 4.
			data2 = ("20" + PBOCUtil.hexString(data2)).getBytes();
			res = PBOCUtil.bytes2TLV(0xDF05, data2.length, data2);
			System.arraycopy(res, 0, data, datalen, res.length);
			datalen += res.length;
		}
		
		// The hash and algorithm indicators are written from the object's fields as single-byte
		// TLVs.
		res = PBOCUtil.bytes2TLV(0xDF06, (byte)caBuf.getHashInd()); // 哈希算法标识
		System.arraycopy(res, 0, data, datalen, res.length);
		datalen += res.length;
		
		res = PBOCUtil.bytes2TLV(0xDF07, (byte)caBuf.getArithInd()); // 非对称算法
		System.arraycopy(res, 0, data, datalen, res.length);
		datalen += res.length;
		
		if (caBuf.getModul() != null) // 公钥模数
		{
			data2 = PBOCUtil.hex2byte(caBuf.getModul());
			res = PBOCUtil.bytes2TLV(0xDF02, data2.length, data2);
			System.arraycopy(res, 0, data, datalen, res.length);
			datalen += res.length;
		}
		
		if (caBuf.getExponent() != null)
		{
			data2 = PBOCUtil.hex2byte(caBuf.getExponent());
			res = PBOCUtil.bytes2TLV(0xDF04, data2.length, data2);
			System.arraycopy(res, 0, data, datalen, res.length);
			datalen += res.length;
		}
		
		if (caBuf.getCheckSum() != null)
		{
			data2 = PBOCUtil.hex2byte(caBuf.getCheckSum());
			// A 20-byte checksum is exported as it is, so re-importing it takes the parser branch
			// that keeps it unchanged.
			res = PBOCUtil.bytes2TLV(0xDF03, data2.length, data2);
			System.arraycopy(res, 0, data, datalen, res.length);
			datalen += res.length;
		}	
    	
    	res = new byte[datalen];
    	System.arraycopy(data, 0, res, 0, res.length);
        return res;
    }
    
    /**
     * 获取所有公钥数组
     * @return List<byte[]>
     */
    public List<byte[]> getAllEmvCapksBytes()
    {
    	// Exports every CA key as TLV bytes. A failed read yields null, and keys whose export
    	// returns null are left out.
    	List<byte[]> data = new ArrayList<byte[]>();
    	List<PBOCEmvCapks> caBuf = getAllEmvCapks();
    	if (caBuf == null)
    	{
    		debug("getAllEmvCapksBytes->capks:" + caBuf);
    		lastError = 6016;
    		return null;
    	}
    	
    	for (int i = 0; i < caBuf.size(); i ++)
    	{
    		byte[] res = getEmvCapksBytes(i);
    		if (res != null)
    		{
    			data.add(res);
    		}
    	}
    	
        return data;
    }
    
    /**
     * 获取所有公钥对象
     * @return List<PBOCEmvCapks>
     * @see com.android.newpos.libemv.PBOCEmvCapks
     */
    public List<PBOCEmvCapks> getAllEmvCapks()
    {
    	debug("==getAllEmvCapks==");
        List<PBOCEmvCapks> capks = null;
		// A negative key count gives 6016 and null. Keys that fail to read are skipped in the loop
		// below.
		int keyNum = emvHandler.getCAPublicKeyNum();
		debug("get capk num:" + keyNum);
		if (keyNum < 0) {
			lastError = 6016;
			return null;
		}

		capks = new ArrayList<PBOCEmvCapks>();
		for (int i = 0; i < keyNum; i++) {
			PBOCEmvCapks temp = getEmvCapks(i);
			if (temp != null) {
				capks.add(temp);
			}
		}

        return capks;
    }
    
    /**
     * 清空aid参数
     */
    public void clearEmvParas(){
    	// Removes every AID from the kernel. The kernel's result is discarded.
    	debug("==clearEmvParas==");
    	emvHandler.deleteAllTerminalAids();
    }
    
    /**
     * 清空公钥
     */
    public void clearEmvCapks(){
    	// Removes every CA public key from the kernel. The result is discarded as with the AIDs.
    	debug("==clearEmvCapks==");
    	emvHandler.deleteAllCAPublicKeys();
    }
    
    /**
     * 输入指定数据元素数据
     * @param tag 指定数据元素
     * @param value 对应的值
     * @return 内核返回值，0-成功
     */
    public int setTLV(int tag, byte[] value) {
    	int retCode = 0;
    	
    	debug("" + tag + "" + PBOCUtil.byte2hex(value));
    	
    	// The tag is widened to four bytes before it is handed to the kernel. The kernel's code is
    	// stored in lastError even when it is 0.
    	retCode = emvHandler.setDataElement(PBOCUtil.intToByte4(tag), value);
    	lastError = retCode;
    	
        return retCode;
    }
    
    /**
     * 获取指定数据元素数据
     * @param tagList 数据元素tag
     * @return List<byte[]>
     */
    public List<byte[]> getTLVList(int[] tagList) {
    	// Tags with no data are skipped, so the returned list lines up with tagList only when
    	// every tag was found. A null tagList throws NullPointerException here.
    	debug("==getTLVList==tags.length:" + tagList.length);
        List<byte[]> tlvs = new ArrayList<byte[]>();
        for (int i = 0; i < tagList.length; i++) {
        	byte[] data = getTLV(tagList[i]);
        	if (data != null)
        	{
        		tlvs.add(data);
        	}
        }
        return tlvs;
    }
    
    /**
     * 获取指定数据元素数据
     * @param tag 数据元素tag
     * @return byte[]
     */
    public byte[] getTLV(int tag) {
    	debug("==getTLV==tag:" + tag);
        
        int len[] = new int[1];
        byte []value = new byte[256];
        byte[] res = null;
        
        // Kernel values are copied into a 256-byte buffer. A positive length returns a copy of
        // exactly that size, and zero or a negative length returns null with 6016.
        len[0] = PBOCUtil.get_tlv_data_kernel(tag, value);
        if (len[0] > 0) {
        	res = new byte[len[0]];
        	System.arraycopy(value, 0, res, 0, len[0]);
        }
        else {
        	lastError = 6016;
        }
        return res;
    }

    /**
     * 启动PBOC流程
     * @param transProperty 交易属性 参数详见com.android.newpos.libemv.PBOCTransProperty
     * @param listener  流程监听对象
     * @return 交易状态码，参照交易结果查询表
     * @throws PBOCException
     * <p>- SIMPLE 简单流程，接触卡执行到卡号回调后结束，返回6013；非接卡转为强制联机的QPASS流程</p>
     * <p>- FULL 完整流程，执行后续的所有交易处理。</p>
     * <p>- QPASS QPASS流程，只执行非接触支付，不支持接触卡</p>
     */
    public int startPBOC(PBOCTransProperty transProperty, PBOCListener listener) throws PBOCException{
    	// Entry point for a transaction. It stores the property and listener that the kernel
    	// callbacks and exeAPDU rely on, then chooses the flow from getTransFlow().
    	debug("==startPBOC==property:" + transProperty);
        int retCode = -1;
        // Either argument null records 6015 and throws PBOCException carrying -1.
        if (transProperty == null || listener == null)
        {
        	lastError = 6015;
        	throw new PBOCException(retCode);
        }
        
        debug("==startPBOC==Tag9c:" + (int) transProperty.getTag9c());
        debug("==startPBOC==TransFlow:" + transProperty.getTransFlow());
        debug("==startPBOC==Amount:" + transProperty.getAmount());
        debug("==startPBOC==OtherAmount:" + transProperty.getOtherAmount());
        debug("==startPBOC==TraceNO:" + transProperty.getTraceNO());
        
        // Stored by reference, so the SIMPLE-to-QPASS switch below also changes the caller's
        // object.
        this.transProperty = transProperty;  // 当前流程保存
        this.listener = listener;

        this.amount = this.transProperty.getAmount();
        this.otherAmount = this.transProperty.getOtherAmount();
        
        // Electronic cash is switched on or off in the kernel for every transaction from
        // isFirstEC.
        emvHandler.pbocECenable(this.transProperty.isFirstEC()); 
        
        if (transProperty.getTransFlow() == PBOCTransFlow.FULL){
        	// FULL writes the forced-online capability into the kernel configuration before the
        	// contact flow runs.
        	setForceOnline();  // set for force online
            retCode = pbocProcess(); // Run the full EMV process for IC cards follows the standard EMV process.
        }
        else if(transProperty.getTransFlow() == PBOCTransFlow.QPASS){
            // QPASS is contactless only. A contact card makes it throw PBOCException(-1).
            if (transProperty.isIcCard()) throw new PBOCException(-1); // if QPASS process ,can not support ic card
            retCode = qpbocProcess();  // QPASS流程，只执行非接触支付
        }
        else if(transProperty.getTransFlow() == PBOCTransFlow.SIMPLE){
            // SIMPLE with a contact card runs the contact flow, which stops after the card number
            // callback with 6013.
            if (transProperty.isIcCard()) {
            	setForceOnline();
            	retCode = pbocProcess();  // 简单流程，回调卡号后结束
            }
            else {
            	// SIMPLE with a contactless card becomes a QPASS flow with forced online, so
            	// qpbocProcess sets the forced-online bit in the terminal qualifiers.
            	transProperty.setTransFlow(PBOCTransFlow.QPASS);
            	transProperty.setForceOnline(true);
            	retCode = qpbocProcess();
            }
        }
        else {
        	// Any other flow value records 6015 and throws PBOCException.
        	lastError = 6015;
        	throw new PBOCException(retCode);
        }
        return retCode;
    }

    /**
     * 联机后处理
     * @param   resultContent 交易返回参数（39域、38域、55域及联机结果）
     * @return  交易状态码，参照交易结果查询表
     */
    public int afterOnlineProc(PBOCOnlineResult resultContent)
    {
    	// Applies the host reply to the contact transaction. The fields stored here are read by
    	// the onlineTransactionProcess callback. A null resultContent throws NullPointerException
    	// at the first getter.
    	debug("==afterOnlineProc==result:" + resultContent);
        int retCode = 6009;
        
        field39 = resultContent.getField39();  // 后台联机返回码或自定义返回码
        field38 = resultContent.getFiled38();
        field55 = resultContent.getField55();
        
        // Only SUCCESS maps to 0. Every other result code maps to 1, which tells the kernel the
        // online step failed.
        onlineResultCode = resultContent.getResultCode() != PBOCOnlineResult.ONLINECODE.SUCCESS  ? 1 : 0;
        
        // A response code (field 39) of exactly 2 bytes is required. Otherwise 6017 is both
        // recorded and returned without touching the kernel.
        if (field39 != null && field39.length == 2)
        {
            try {
                // A true result leads to checks of the TVR (5 bytes), the cryptogram information
                // byte and the TSI (2 bytes). A missing TVR or TSI returns 6011 without setting
                // lastError.
                boolean isTrue = emvHandler.onlineTransaction();
                debug("afterOnlineProc->onlineTransaction =" + isTrue);
                if (isTrue) {
                    byte[] tval;
                    byte[] tvr, tsi;  // 可用于进一步判断交易结果
                    
                    tvr = emvHandler.getDataElement(new byte[] {(byte) 0x95});
                    if ((tvr == null) || (tvr.length != 5)) {
                    	return 6011;
                    }

                    tval = emvHandler.getDataElement(new byte[] {(byte) 0x9F, (byte) 0x27});
                    if ((tval == null) || (tval.length != 1)) {
                    	lastError = 6015;
                    	return -1;
                    }

                    tsi = emvHandler.getDataElement(new byte[] {(byte) 0x9B});
                    if ((tsi == null) || (tsi.length != 2)) {
                    	return 6011;
                    }

                    // When TSI byte 1 has bit 0x04 set (script processing performed), isResult
                    // becomes 1 if neither script-failure bit 0x30 of TVR byte 5 is set, and 3
                    // otherwise.
                    if ((tsi[0] & (byte) 0x04) != 0) {
                        if ((tvr[4] & (byte) 0x30) == 0) {
                            setISResult(1);
                        } else {
                            setISResult(3);
                        }
                    }
                    // The top two bits of the cryptogram information byte decide the result. For
                    // example 0x40 (TC) gives 6013, while 0x00 or 0x80 give 6011.
                    if ((tval[0] & (byte) 0xC0) == 0x40) {
                        retCode = 6013;
                    } else {
                        retCode = 6011;
                    }
                } else {
                    // A false kernel result, or an SDKException (which also sets lastError 6002),
                    // gives 6009.
                    retCode = 6009;
                }
            } catch (SDKException e) {
                debug("afterOnlineProc->SDKException:" + e.toString());
                retCode = 6009;
                lastError = 6002;
            }
        }
        else
        {
        	lastError = 6017;
        	return lastError;
        }
        return retCode;
    }
    
    /**
     * 获取脚本操作结果
     * @return 操作结果值 参照: 脚本操作结果表
     */
    public int getISResult(){
    	debug("==getISResult==");
    	return isResult;
    }
    
    /**
     * (密文方式)获取联机密码
     * @return byte[] 密码
     */
    public byte[] getPinBlock(){
    	// Returns whichever online PIN block was stored last. It is null after a failed PIN pad
    	// entry.
    	return this.pinBlock;
    }
    
    /**
     * (密文方式)获取脱机密码
     * @return IccOfflinePinApdu 密码
     */
    public IccOfflinePinApdu getIccOfflinePinApdu(){
    	// Builds the VERIFY command (CLA 00, INS 20) for offline PIN. Mode 1 uses P2 0x88 for an
    	// enciphered PIN and attaches the saved RSA key, and any other mode uses P2 0x80 for
    	// plaintext.
    	IccOfflinePinApdu res = new IccOfflinePinApdu();
    	if (offlinePinMode == 1) {
    		res.setRsakey(pinKey);
    	}
        res.setCla(0x00);
        res.setIns(0x20);
        res.setLe(0x00);
        res.setLeflg(0x00);
        res.setP1(0x00);
        res.setP2(offlinePinMode == 1 ? 0x88 : 0x80);
        return res;
    }
    
    /**
     * 判断是否为电子现金卡片
     * @return true-电子现金 false-非电子现金
     */
    public boolean isCardSupportedEC(){
        try {
            // Reads tag 9F38. It returns true only when the value is longer than 3 bytes, passes
            // the content check and transProperty.isFirstEC() is true. An SDKException yields
            // false.
            byte[] tlv = emvHandler.getDataElement(new byte[]{(byte) 0x9F, 0x38});
            debug("getDataElement(9f38):" + tlv);
            if (tlv != null && tlv.length > 3 && PBOCUtil.hexString(tlv).contains("") && transProperty.isFirstEC()) {
                debug("getDataElement(9f38):" + PBOCUtil.hexString(tlv));
                return true;
            }
        } catch (SDKException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 启用电子现金
     */
    public void enableTermSupportedEC(){
    	// Enabling also sets the kernel's electronic-cash value to 100, and disableTermSupportedEC
    	// resets it to 0.
    	emvHandler.pbocECenable(true);
    	emvHandler.pbocSetECTTL(100);
    }

    /**
     * 关闭电子现金
     */
    public void disableTermSupportedEC(){
    	emvHandler.pbocECenable(false);
    	emvHandler.pbocSetECTTL(0);
    }
    
    public boolean isCardSupportedOnlinePIN(){
        // True only after checkOnlinePIN has run in a QPASS flow. initKernel clears it at the
        // start of every flow.
        return this.onlinePinSupported; 
    }
    
    /**
     * 设置电子现金支持状态
     * @param flag true-支持 false-不支持
     */
    public void enableSM(boolean flag){  // 电子现金 
        // Only the enable flag changes here. Unlike enableTermSupportedEC and
        // disableTermSupportedEC, this leaves the kernel's electronic-cash value alone.
        emvHandler.pbocECenable(flag);
    }
    
    /**
     * 读取电子现金余额
     * @param iccard true-接触 false-非接触
     * @return PBOCECBalance
     * @throws PBOCException
     */
    public PBOCECBalance readECBlance(boolean iccard) throws PBOCException {
    	// Replaces transProperty with a fresh property carrying trace number 1, enables electronic
    	// cash and connects the card through initKernel. It then selects the application without
    	// GET PROCESSING OPTIONS and reads 9F79.
    	debug("==readECBlance==iccard:" + iccard);
        int retCode = -1;
        transProperty = new PBOCTransProperty();
        transProperty.setIcCard(iccard);
        transProperty.setTraceNO(1);

        emvHandler.pbocECenable(true);
        initKernel();
        PBOCECBalance bal = new PBOCECBalance();
        byte[] tlv;
        String cc1 = "", cc2 = "", cb2 = "";
        // Both currency codes start as a single space, so a failed read still returns a usable
        // object with zero-valued balances.
        bal.setFirstCurrencyCode(" ");
        bal.setSecondCurrencyCode(" ");

        if (iccard)
        {
            try {
                // The contact card is selected in the kernel. An SDKException is mapped to 6002 so
                // the check below returns early.
                retCode = emvHandler.applicationSelectNoGPO(); 
            } catch (SDKException e) {
                e.printStackTrace();
                retCode = 6002;
            }
        }
        else
        {
            qpbocHandler = QPbocHandler.getInstance();    	
            retCode = qpbocHandler.selectNoGpo(transProperty.getTraceNO());  // 非接电子现金读取余额
            debug("readECBlance->selectNoGpo:" + retCode);
        }
        
        // Any selection failure is kept in lastError, and the partly filled balance object is
        // returned without throwing.
        if (retCode != 0) {
        	lastError = retCode;
        	return bal;
        }
        
        tlv = emvHandler.pbocReadECBalance();  // 9F79电子现金余额
        
        if (tlv != null) {
            debug("readECBlance->v9f79:" + PBOCUtil.byte2hex(tlv));
            cc1 = readTagValue("");
            cc2 = readTagValue("");
            cb2 = readTagValue("");
            // The balance read from the card is also written back into the kernel as tag 9F79.
            setTLV(0x9F79, tlv);
            if ((tlv != null) && !tlv.equals("")) {
                // The BCD balance is read as decimal digits. For example 00 00 00 01 23 45 gives
                // "000000012345", which is 12345. A non-decimal nibble makes Long.parseLong throw
                // NumberFormatException.
                bal.setFirstCurrencyBalance(Long.parseLong(PBOCUtil.byte2hex(tlv)));
            }
            bal.setFirstCurrencyCode(cc1);
            // The second balance is set only when its text is non-null and non-empty. Otherwise it
            // keeps the object's default.
            if ((cb2 != null) && !cb2.equals("")) {
                bal.setSecondCurrencyBalance(Long.parseLong(cb2));
            }
            bal.setSecondCurrencyCode(cc2);
        }
        return bal;
    }
    
    /**
     * 读取交易日志
     * @param iccard true-接触支付 false-非接触支付
     * @return List<EMVCardLog>
     * @throws PBOCException
     * @see com.android.newpos.libemv.EMVCardLog
     */
    public List<EMVCardLog> readEmvCardLog(boolean iccard) throws PBOCException{
    	// Sets up the card in the same way as readECBlance, then walks the card's transaction log.
    	// It returns null on selection failure (lastError 6003), when 9F4D is missing or too
    	// short, or on a kernel exception.
    	debug("==readEmvCardLog==iccard:" + iccard);
        int retCode = -1;
        byte[] tvlData;
        byte[] tlv;int i;

        transProperty = new PBOCTransProperty();
        transProperty.setIcCard(iccard);
        transProperty.setTraceNO(1);
        
        emvHandler.pbocECenable(true); 
        
        initKernel();
        
        try {
            if (iccard)
            {
                retCode = emvHandler.applicationSelectNoGPO();
            }
            else
            {
                qpbocHandler = QPbocHandler.getInstance();    	
                retCode = qpbocHandler.selectNoGpo(transProperty.getTraceNO());
                debug("readECBlance->selectNoGpo:" + retCode);
            }
            if (retCode != 0) {
            	lastError = 6003; 
            	return null;
            }
            
            tvlData = emvHandler.getDataElement(new byte[]{(byte) 0x9F, 0x4D});
            debug("readEmvCardLog(9f4d):" + PBOCUtil.hexString(tvlData));
            
            if(tvlData != null && tvlData.length >= 2){
            	List<EMVCardLog> list = new ArrayList<EMVCardLog>();
                // The record count is the second byte of 9F4D. It is a signed byte, so a count
                // above 127 is negative and the loop reads nothing.
                byte NUM  = tvlData[1];  // 日志记录数
               
                try {
                    // Records are numbered from 1. The first nonzero readLogRecord ends the loop,
                    // and the records collected so far are returned.
                    for (i = 1; i <= NUM; i ++) {
                        EMVCardLog log = new EMVCardLog();
                        retCode = emvHandler.readLogRecord(i);
                      
                        if (retCode != 0)
                            break;
                        
                        tlv = emvHandler.getLogItem(new byte[]{(byte) 0x9F, 0x02});  // 金额
                        if (tlv != null) {
                            debug("0x9F02  res = " + PBOCUtil.byte2hex(tlv));
                            // Amounts are BCD, so their hex text is parsed as decimal. For example
                            // 00 00 00 00 10 00 gives 1000.
                            log.setAmount(Long.parseLong(PBOCUtil.hexString(tlv)));
                            log.setAmountExist(true);
                        }
                        
                        tlv = emvHandler.getLogItem(new byte[]{(byte) 0x9F, 0x03});  // 其他金额
                        if (tlv != null) {
                            debug("0x9F03  res = " + PBOCUtil.byte2hex(tlv));
                            log.setOtherAmount(Long.parseLong(PBOCUtil.byte2hex(tlv)));
                            log.setOtherAmountExist(true);
                        }
                        
                        tlv = emvHandler.getLogItem(new byte[]{(byte) 0x9F, 0x21});  // 时间
                        if (tlv != null) {
                        	debug("0x9F21  res = " + PBOCUtil.byte2hex(tlv));
                            log.setTransTime(PBOCUtil.byte2hex(tlv));
                        }
                        
                        tlv = emvHandler.getLogItem(new byte[]{(byte) 0x9F, 0x36});  // 应用交易计数器ATC
                        if (tlv != null) {
                            debug("0x9F36  res = " + PBOCUtil.byte2hex(tlv));
                            log.setATC(PBOCUtil.byte2hex(tlv));
                            log.setATCExist(true);
                        }
                        
                        tlv = emvHandler.getLogItem(new byte[]{(byte) 0x9C});  // 交易类型Tag9C
                        if (tlv != null) {
                            debug("0x9C  res = " + PBOCUtil.byte2hex(tlv));
                            log.setTransType(tlv[0]);
                            log.setTransTypeExist(true);
                        }
                        
                        tlv = emvHandler.getLogItem(new byte[]{(byte) 0x9F, 0x1A});  // 终端国家代码
                        if (tlv != null) {
                        	debug("" + PBOCUtil.byte2hex(tlv));
                            log.setCountryCode(PBOCUtil.byte2hex(tlv));
                            log.setCountryCodeExist(true);
                        }
                        
                        tlv = emvHandler.getLogItem(new byte[]{});  // 交易货币代码
                        if (tlv != null) {
                        	debug("" + PBOCUtil.byte2hex(tlv));
                            log.setCurrencyCode(PBOCUtil.byte2hex(tlv));
                            log.setCurrencyExist(true);
                        }
                        
                        tlv = emvHandler.getLogItem(new byte[]{(byte) 0x9A});  // 日期
                        if (tlv != null) {
                        	debug("0x9A  res = " + PBOCUtil.byte2hex(tlv));
                        	log.setDateExist(true);
                            log.setTransDate(PBOCUtil.byte2hex(tlv));
                        }
                        
                        tlv = emvHandler.getLogItem(new byte[]{(byte) 0x9F, 0x4E});  // 商户名称
                        if (tlv != null) {
                        	debug("" + PBOCUtil.byte2hex(tlv));
                        	// The merchant name's hex text is decoded back to ASCII characters.
                        	log.setMerchName(PBOCUtil.HexToAsciiString(PBOCUtil.byte2hex(tlv)));
                        	log.setMerchNameExist(true);
                        	
                        }
                        list.add(log);
                    }
                    return list;
                } catch (SDKException e) {
                    e.printStackTrace();
                }
            }
            return null;
        } catch (SDKException e1) {
        	debug("readEmvCardLog->SDKException:" + e1.toString());
        	lastError = 6002;
            return null;
        }
    }
    
    /**
     * 获取最近一个错误代码
     * @return 错误代码
     */
    public int getLastError(){
        // Returns the stored code without clearing it.
        debug("==getLastError==");
        return lastError;
    }

    /**
     * 初始化PBOC
     * @throws PBOCException
     */
    private void initKernel() throws PBOCException {
        // Per-flow setup shared by the contact, contactless and electronic-cash reads. It clears
        // the online flags, connects the card, registers both listeners and writes transaction
        // type 9C. The kernel steps called afterwards depend on this order.
        qpbocEnterOnline = false ;
        onlinePinSupported = false;
        // A failed card connection throws PBOCException(-2). initDevice has already set lastError
        // to 6002.
        if (!initDevice()) throw new PBOCException(-2);
        
        emvHandler.setEMVInitCallback(emvInitListener);  // Register the EMV initialization listener
        emvHandler.setApduExchangeCallback(apduExchangeListener);  // Register the data listener
        
        emvHandler.setDataElement(new byte[] {(byte) 0x9C}, new byte[] {transProperty.getTag9c()});  // 交易类型
    }
     
    /**
     * Returns the SHA-1 digest of RID, key index, modulus and exponent concatenated in that order,
     * a 20-byte value. If SHA-1 is unavailable the input bytes come back unchanged.
     */
    private byte[] calcCapkChecksum(byte[] brc, PBOCEmvCapks key) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            byte[] rid = PBOCUtil.hex2byte(key.getRID());
            byte[] idx = PBOCUtil.int2byte(key.getKeyID());
            byte[] modul = PBOCUtil.hex2byte(key.getModul());
            byte[] expo = PBOCUtil.hex2byte(key.getExponent());
            byte[] all = new byte[rid.length + idx.length + modul.length  + expo.length];
            System.arraycopy(rid, 0, all, 0, rid.length);
            int len = rid.length;
            System.arraycopy(idx, 0, all, len, idx.length);
            len += idx.length;
            System.arraycopy(modul, 0, all, len, modul.length);
            len += modul.length;
            System.arraycopy(expo, 0, all, len, expo.length);
            
            brc = md.digest(all);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return brc;
    }
    
    /*
     * 接触式PBOC完整流程
     */
    private int pbocProcess() throws PBOCException {
        // Runs the contact EMV steps in their required order: selection, read data, card number
        // callback, offline authentication, restrictions, cardholder verification, risk
        // management, action analysis. Each failing step returns its own code from 6003 to 6008,
        // and lastError keeps the kernel's code.
        initKernel();  // 初始化
        
        debug("pbocProcess->select apps");
        int sw = emvHandler.selectApp(transProperty.getTraceNO());  // 选应用
        debug("pbocProcess->select apps: " + sw);
        if (sw != 0){
        	lastError = sw;
        	return 6003;
        }
        
        debug("pbocProcess->read apps data");
        // sw is preset to 6002 so that a swallowed SDKException from readAppData still counts as a
        // failure.
        sw = 6002;
        try {
            sw = emvHandler.readAppData();  // 读应用数据
        } catch (SDKException e) {
        }
        
        debug("pbocProcess->read apps data: " + sw);
        if (sw != 0){
        	lastError = sw;
        	return 6004;
        }
        
        int cardLen = 0;
        String cardNo = null;
        byte[] tlv = new byte[256];
        	
        debug("pbocProcess->callback CARDNO"); // 回调卡号 tag 5A
        
        // The PAN (tag 5A) is read into a 256-byte buffer and converted to hex text, then passed
        // through PBOCUtil.trimf before the listener sees it.
        cardLen = PBOCUtil.get_tlv_data_kernel(0x5A, tlv);
        if (cardLen <= 0) {
            return 6016;
        }
        else {  // get ok
            cardNo = PBOCUtil.byte2hex(tlv, 0, cardLen);
            cardNo = PBOCUtil.trimf(cardNo);

            // A nonzero reply from the listener stops the flow with 6001.
            sw = listener.callbackCardNo(cardNo);
            if (sw != 0){
            	return 6001;
            }
        }
        
        // SIMPLE stops here with 6013, before offline data authentication.
        if (transProperty.getTransFlow() == PBOCTransFlow.SIMPLE){
        	debug("pbocProcess->simple returned");
        	return 6013;  // 简单流程，结束
        }
        
        debug("pbocProcess->offline data authentication");
        sw = 6002;
        try {
            sw = emvHandler.offlineDataAuthentication();  // 脱机数据认证
        } catch (SDKException e) {
        }
        
        debug("pbocProcess->offline data authentication: " + sw);
        if (sw != 0){
        	lastError = sw;
        	return 6005;
        }
        
        // The result of processing restrictions is not checked. The flow always continues to
        // cardholder verification.
        emvHandler.processRestriction();  // 处理限制
        
        debug("pbocProcess->cardholder verify");
        sw = 6002;
        try {
            sw = emvHandler.cardholderVerify();  // 持卡人校验
        } catch (SDKException e) {
        }
        
        debug("pbocProcess->cardholder verify: " + sw);
        if (sw != 0){
        	lastError = sw;
        	return 6006;
        }
        
        debug("pbocProcess->terminal risk manage");
        sw = 6002;
        try {
            sw = emvHandler.terminalRiskManage();  // 终端风险管理
        } catch (SDKException e) {
        }
        
        debug("pbocProcess->terminal risk manage: " + sw);
        if (sw != 0){
        	lastError = sw;
        	return 6007;
        }
        
        debug("pbocProcess->terminal action manage");        
        try {
            boolean isTrue = emvHandler.terminalActionAnalysis();  // 终端行为分析
            debug("pbocProcess->terminal action manage: " + isTrue);
            // A true result from terminal action analysis returns 6012 straight away.
            if (isTrue) return 6012;
            
            tlv = new byte[1];
            // Only the first byte of tag 9F27 is needed, so a 1-byte buffer is used. A missing
            // value gives 6011 with lastError 6016.
            cardLen = PBOCUtil.get_tlv_data_kernel(0x9F27, tlv);  // 密文信息数据
            if (cardLen <= 0) {
            	lastError = 6016;
            	return 6011;
            }
            else {
                // For 0x40 the flow also needs tag 9F74. It returns 6014 when the tag is present
                // and 6010 when it is missing. Any other cryptogram byte gives 6011.
                if (tlv[0] == (byte) 0x40){
                    byte[] ts = new byte[8];
                    cardLen = PBOCUtil.get_tlv_data_kernel(0x9F74, ts);
                    if (cardLen <= 0) return 6010;
                	
                    return 6014;
                }
                return 6011;
            }
        } catch (SDKException e) {
        	lastError = 6002;
            return 6008;
        }
    }
    
    /*
     * 非接快速支付流程
     */
    private int qpbocProcess() throws PBOCException{
        // Runs the contactless quick payment flow: parameters, pre-transaction with the amount,
        // read data, complete, then a result chosen from the cryptogram information byte and the
        // online flag set by the callback.
        int retCode = -1;
        int len;
        initKernel();

        // The four terminal qualifier bytes are fixed except byte 2, which is 0x80 when forced
        // online is requested and 0x00 otherwise.
        byte[] inParam = {(byte) 0x26, transProperty.isForceOnline() ? (byte) 0x80 : (byte) 0x00, 0, (byte) 0x80};  // 终端交易属性
        
        QPbocParameters qParam = new QPbocParameters();
        qParam.setStatusCheckSupported((byte)0x00);
        qParam.setTransactionProperty(inParam);
        
        qpbocHandler = QPbocHandler.getInstance();
        
        qpbocHandler.uiccEnableGet9F51(0);
        // The results of setParameter and preTramsaction are kept in lastError but do not stop the
        // flow. Only the read and complete steps end it early.
        retCode = qpbocHandler.setParameter(qParam);
        lastError = retCode;
        debug("qpbocProcess->setParameter:" + retCode);

        // 如果金额超过int上限，返回错误
        if(amount > Integer.MAX_VALUE){
        	lastError =	6019;
        	return 6019; 
        }
        retCode = qpbocHandler.preTramsaction(transProperty.getTraceNO(), transProperty.getTag9c(), (int)amount);
        lastError = retCode;
        debug("qpbocProcess->preTramsaction:" + retCode);
        
		retCode = qpbocHandler.uiccReadData(transProperty.getTraceNO(), 0x00);
		debug("qpbocProcess->readData:" + retCode);
		// Failure of the read or the complete step gives 6011, with the handler's code in
		// lastError.
		if (retCode != 0) {
			lastError = retCode;
			return 6011;
		}

		retCode = qpbocHandler.complete();
        debug("qpbocProcess->complete:" + retCode);
        if(retCode != 0){
        	lastError = retCode;
        	return 6011;
        }
        		
        byte[] tlv = new byte[1];
        // A missing 9F27 returns 6016 without setting lastError.
        len = PBOCUtil.get_tlv_data_kernel(0x9F27, tlv);  // 密文信息数据
        if (len <= 0) {
            return 6016;
        }
        else {  // get ok
        	debug("qpbocProcess->qpboc_is_enter_online:" + qpbocEnterOnline);
        	// The online request made during the kernel callback wins. Otherwise 0x80 (ARQC) gives
        	// 6012, 0x40 (TC) gives 6010 and anything else gives 6011.
        	if (qpbocEnterOnline) 
        		return 6012;  // to do online
        	
            if (tlv[0] == (byte) 0x80) return 6012;
            if (tlv[0] == (byte) 0x40) return 6010;
            return 6011;
        }
    }

    private void setISResult(int result) {
        isResult = result;
    }
    
    /**
     * Kernel callbacks invoked while the emvHandler steps run. They read the amounts, listener and
     * host reply fields, and they write PIN state, script results and the QPASS online flag.
     */
    final IEMVCallback.EMVInitListener emvInitListener = new IEMVCallback.EMVInitListener() {

        @SuppressWarnings("null")
		@Override
        public int candidateAppsSelection() {
            // Returns the zero-based index of the chosen application. With one candidate it
            // returns 0 without asking, and with none it returns -1. A null list also returns -1,
            // and an SDKException returns -1 with lastError 6002.
            debug("=====candidateAppsSelection=====");
            CandidateListApp list[];
            int sel = 0;  // default select the first
            int array[] = new int[1];
            try {
                list = emvHandler.getCandidateList();
				if (list == null) return -1;
                array[0] = list.length;
            } catch (SDKException e) {
                lastError = 6002;
                return -1;
            }

            if (array[0] > 0) {
            	// Candidate names are decoded with the platform charset and joined with commas.
            	// The listener receives them split back into an array and answers with the chosen
            	// position.
            	StringBuffer buf = new StringBuffer();
            	for (int i = 0; i < array[0]; i++) {
                    debug("CandidateListApp：" + list[i].toString());
                    if (i == 0) {
                    	buf.append(new String(list[i].gettCandAppName()));
                    }
                    else {
                    	buf.append("," + new String(list[i].gettCandAppName()));
                    }
                }
                
            	if (array[0] > 1) {
            		debug("notice user chose apps");
            		if (listener != null) {
            			sel = listener.callbackSelApp(buf.toString().split(","));
            		}
            	}
                debug("candidateAppsSelection:" + sel);
            } else {
                sel = -1;
            }
            return sel;
        }

        @Override
        public void multiLanguageSelection() {
            debug("=====multiLanguageSelection=====");
            
            debug("multiLanguageSelection:" + emvHandler.checkDataElement(new byte[]{}));
            
            // The listener gets its pbocBeforeGPO notice from here.
            if (listener != null) {
                listener.pbocBeforeGPO();
            } 
        }

        @Override
        public int getAmount(int[] offAmt, int[] authAmt) {
            debug("=====getAmount=====");
            // Both amounts are narrowed to int. offAmt gets the transaction amount and authAmt
            // gets the other amount.
            offAmt[0] = (int)amount;
            authAmt[0] = (int)otherAmount;
            return 0;
        }

        @Override
        public int getPin(int[] pinLen, byte[] pinData) {
            // Returns 0 and leaves pinLen and pinData untouched. PINs are collected through
            // getOfflinePin and checkOnlinePIN instead.
            debug("=====getPin=====");            
            return 0;
        }

        @Override
        public int pinVerifyResult(int result) {
            debug("=====pinVerifyResult=====" + result);
            // 0 - success   1 - last time   其他 - 剩余次数
            if (listener == null) {
            	lastError = 6015;
            	return -1;
            }
            
            // The message shown depends on the count. For example a result of 2 shows "enter
            // offline pin with left 2times" for 3000 ms. The count is saved for the next offline
            // PIN prompt.
            if (result == 0) {
            	listener.dispMsg(0, "verify offline pin success", 3000);
            }
            else if (result == 1) {
            	listener.dispMsg(0, "enter offline pin with last time", 3000);
            }
            else {
            	listener.dispMsg(0, "enter offline pin with left " + result + "times", 3000);
            }
            
            offlinePinCounts = result;

            return 0;
        }

        @Override
        public int checkOnlinePIN() {
            debug("=====checkOnlinePIN=====");
            if (listener == null) {
            	lastError = 6015;
            	return -1;
            }
        	
        	// In QPASS the flag is set and 0 returned without any prompt. The contact flow goes on
        	// to ask the listener for an online PIN.
        	if (transProperty.getTransFlow() == PBOCTransFlow.QPASS) {
        		onlinePinSupported = true;
        		return 0;
        	}
        	else {
        		byte[] pan;
        		try {
            	pan = emvHandler.getDataElement(new byte[]{0x5A});
            	if (pan == null) {
                    lastError = 6016;
                    return -1;
	            }
	        } catch (SDKException e) {
	            lastError = 6002;
	            return -1;
	        }
	        // The PAN from tag 5A is turned into hex text and trimmed, and the listener receives
	        // it for the PIN prompt.
	        String cardNo = PBOCUtil.trimf(PBOCUtil.byte2hex(pan, 0, pan.length));
            PBOCPinType pinType = new PBOCPinType();
            pinType.setOnlinePin(true);
            pinType.setCardNO(cardNo);
            PBOCPin pbocPin = listener.callbackEnterPIN(pinType);
            if (pbocPin == null) {
            	lastError = 6001;
            	return -1;
            }
            
        	// A reply of 3 makes this class collect the PIN on the device's PIN pad with the
        	// listener's key index. A reply of 1 takes the listener's block as it is, and any
        	// other reply returns -1.
        	if (pbocPin.getPbocPinRet() == 3) {  // 由本类自行输入密码
        		return getOnlinePinSelf(cardNo, pbocPin.getPinKeyIndex());
        	}
        	else if (pbocPin.getPbocPinRet() == 1){
        		pinBlock = pbocPin.getPinBlock();
        		return 0;
        	}
        	else
        		return -1;
        	}
        }

        @Override
        public int checkCertificate() {
            debug("=====checkCertificate====");
            if (listener == null) {
            	lastError = 6015;
        		return -1;
            }

            byte[] cerType, cert;
            try {
				// Tag 9F62 supplies the certificate type byte and 9F61 the certificate data. The
				// listener's verdict is returned to the kernel, and a missing tag or an
				// SDKException yields -1.
				cerType = emvHandler.getDataElement(new byte[]{(byte) 0x9F, 0x62});
				if (cerType != null) {
					debug("getDataElement(9f62):" + PBOCUtil.hexString(cerType));
					cert = emvHandler.getDataElement(new byte[]{(byte) 0x9F, 0x61});
					if (cert != null) {
						debug("getDataElement(9f61):" + PBOCUtil.hexString(cert));
		    			return listener.callbackVerifyCert(cerType[0], PBOCUtil.hexString(cert));
					}
				}
			} catch (SDKException e) {
				e.printStackTrace();
			}
            return -1;
        }

        @Override
        public int onlineTransactionProcess(byte[] retCode, byte[] authCode, int[] authCodeLen, byte[] issuerAuthData,
                int[] issuerAuthDataLen, byte[] scripts, int[] scriptsLen, byte[] IssCheckStat) {
            // Hands the host reply to the kernel through the output arrays. In QPASS it only
            // records that the card asked to go online.
            debug("=====onlineTransactionProcess=====");
            int result = -1;
            if (transProperty.getTransFlow() == PBOCTransFlow.QPASS) {
            	qpbocEnterOnline = true; 
            	result = 0;
            }
            else {
	            // All outputs are cleared first, so a failed or missing host reply leaves the
	            // kernel with zero-length data and response code bytes of 00 00.
	            retCode[0] = 0x00;
	            retCode[1] = 0x00;
				authCodeLen[0] = 0;
            
				issuerAuthDataLen[0] = 0;
	            scriptsLen[0] = 0;
	            
	            IssCheckStat[0] = (byte)(onlineResultCode);
	            
	            // The reply is passed on only when field 39 exists and the host result was
	            // SUCCESS. Otherwise the kernel receives -1.
	            if ((field39 != null) && (onlineResultCode == 0)) {
	                System.arraycopy(field39, 0, retCode, 0, 2);
	                if (field38 == null) 
	                	authCodeLen[0] = 0;
	                else {
						// The authorisation code is cut to the kernel's buffer size. For example,
						// a 6-byte code into a 6-byte buffer copies all 6.
						authCodeLen[0] = Math.min(field38.length, authCode.length);
	                	System.arraycopy(field38, 0, authCode, 0, authCodeLen[0]);
	                }
	                
	                if ((field55 != null) && (field55.length > 0)) {
	                    // Issuer authentication data comes from tag 91 of field 55, written
	                    // straight into the kernel's buffer.
	                    issuerAuthDataLen[0] = PBOCUtil.get_tlv_data(field55, field55.length, 0x91, issuerAuthData, false);  // 发卡行认证数据
	                	byte[] tlv = new byte[256];
	                    int len = 0;
                    
	                    // Scripts under tags 71 and then 72 are appended only if each fits the
	                    // remaining space. For example 20 bytes of 71 followed by 30 of 72 gives
	                    // scriptsLen 50.
	                    len = PBOCUtil.get_tlv_data(field55, field55.length, 0x71, tlv,true);  // 脚本
	                    if (len > 0 && len <= tlv.length && len <= scripts.length) {
		                    System.arraycopy(tlv, 0, scripts, 0, len);
		                    scriptsLen[0] = len;
	                    }
		                len = PBOCUtil.get_tlv_data(field55, field55.length, 0x72, tlv,true);
		                if (len > 0 && len <= tlv.length && len <= scripts.length - scriptsLen[0]) {
		                    System.arraycopy(tlv, 0, scripts, scriptsLen[0], len);
		                    scriptsLen[0] += len;
		                }
	                    // isResult becomes 2 when any script was passed on and 0 otherwise. It
	                    // changes only when field 55 is non-empty.
	                    if (scriptsLen[0] > 0) {
	                        setISResult(2);
	                    } else {
	                        setISResult(0);
	                    }
	                }
	                
	                IssCheckStat[0] = (byte)(onlineResultCode);
            
	                debug("onlineTransactionProcess return kernel 0");
	                result = 0;
	            } else {
	                result = -1;
	            }
            }
            return result;
        }

        @Override
        public int issuerReferralProcess() {
            debug("=====issuerReferralProcess=====");
            // Both issuer referral and advice are answered with 0 without any action.
            return 0;
        }

        @Override
        public int adviceProcess(int adviceType) {
            debug("=====adviceProcess=====");
            return 0;
        }

        @Override
        public int checkRevocationCertificate(int index, byte[] rid, byte[] serial) {
            debug("=====checkRevocationCertificate=====");
            // The revocation check and the exception file check return -1 for every card.
            return -1;
        }

        @Override
        public int checkExceptionFile(int panLen, byte[] pan, int panSeq) {
            debug("=====checkExceptionFile=====");
            return -1;
        }

        @Override
        public int getTransactionLogAmount(int panLen, byte[] pan, int panSeq) {
            debug("=====getTransactionLogAmount=====");
            // Every call returns 0, whatever PAN is passed.
            return 0;
        }

        @Override
        public int getOfflinePin(int pinMode, RsaPinKey rsaKey, byte[] pinLen, byte[] pinData) {
            debug("=====getOfflinePin=====");
            int sw = 0;
            if (listener == null) {
            	lastError = 6015;
            	return -1;
            }
            
            PBOCPinType pinType = new PBOCPinType();
            pinType.setOnlinePin(false);
            byte[] bar;
            try {
				// The first byte of tag 9F17 (PIN try counter) refreshes the count. If the tag is
				// missing or an SDKException occurs, the previous count is kept.
				bar = emvHandler.getDataElement(new byte[]{(byte) 0x9F, 0x17});
				if (bar != null) {
					debug("getDataElement(9F17):" + PBOCUtil.hexString(bar));
					offlinePinCounts = bar[0];
				}
			} catch (SDKException e) {
				e.printStackTrace();
			}
            pinType.setOfflinePinCounts(offlinePinCounts);
            
            // Mode 0 requests a plaintext PIN. Any other mode requests an enciphered PIN and
            // passes the card's RSA key to the listener.
            if (pinMode == 0) {  // plain
            	pinType.setPlainPin(true);
            }
            else {  // ic cipher pin
            	pinType.setPlainPin(false);
            	pinType.setPinKey(rsaKey);
            }
            
            PBOCPin pbocPin = listener.callbackEnterPIN(pinType);
            
            if (pbocPin == null) {
            	lastError = 6001;
            	return -1;
            }
            
            int ret = pbocPin.getPbocPinRet();
            debug("->getOfflinePingetPbocPinRet:" + ret);
            
            // A reply of 3 saves the mode and key for getIccOfflinePinApdu, then blocks in
            // getOfflinePinSelf until the PIN pad reports back.
            if (ret == 3){  // 由本类自行输入密码
            	offlinePinMode = pinMode;
            	pinKey = rsaKey;
            	pbocPin = getOfflinePinSelf();
            }
            
        	// Only pbocPinRet 1 with a non-null block hands a PIN to the kernel. Any other reply
        	// returns the listener's errno.
        	if (pbocPin.getPbocPinRet() == 1) {
        		byte[] pinBlock = pbocPin.getPinBlock();
        		if (pinBlock == null) return -1;
        		pinLen[0] = (byte) pinBlock.length;
        		System.arraycopy(pinBlock, 0, pinData, 0, pinLen[0]);
            	debug("getOfflinePin return 0 to kernel");
            	sw = 0;
            }
            else {
            	sw = pbocPin.getErrno();
            }
            
            return sw;
        }
    };
    
    /**
     * Sends each kernel APDU through exeAPDU. A null response returns -1, and otherwise the bytes
     * are copied into recv, whose size has to hold the whole response.
     */
    final IEMVCallback.ApduExchangeListener apduExchangeListener = new IEMVCallback.ApduExchangeListener() {
        @Override
        public int apduExchange(byte[] send, int[] recvLen, byte[] recv) {
            int sw = 0;
            byte[] recvBuf = null;
            recvBuf = PBOCManager.this.exeAPDU(send);
            
            if (recvBuf == null){
            	sw = -1;
            }
            else {
                recvLen[0] = recvBuf.length;  // apdu exec
                System.arraycopy(recvBuf, 0, recv, 0, recvBuf.length);
            }
            return sw;
        }
    };
    
    /** 执行APDU指令
     * @param bytes APDU指令
     * @return 卡片响应，失败返回null
     */
    public byte[] exeAPDU(byte[] bytes) {
        // Sends one command to the connected card and returns its raw response, status words
        // included. Commands shorter than 4 bytes, the CLA INS P1 P2 header, are refused with
        // 6018.
        byte[] tmp = null;
        if (bytes == null || bytes.length < 4) {
        	lastError = 6018;
        	return tmp;
        }

        debug("" + PBOCUtil.byte2hex(bytes));

        try {
            // The card path follows transProperty.isIcCard(). A null transProperty throws
            // NullPointerException, which the generic catch below absorbs, so the method returns
            // null.
            if (transProperty.isIcCard()) {
                if (contactCard != null && iccReader != null) {
                    tmp = iccReader.transmit(contactCard, bytes);
                    debug("iccReader.transmit:" + (tmp == null ? tmp : PBOCUtil.hexString(tmp)));
                }
            } else {
                int[] status = new int[1];
                
                long startTime = SystemClock.uptimeMillis();
                
                if (contactlessCard != null) {
                	// 等待卡片就绪，最多3秒
                	while (true) {
                		if (SystemClock.uptimeMillis() - startTime > 3000) {
                			break;
                		}
                		status[0] = contactlessCard.getStatus();// 卡的状态
                		if (status[0] == 0x04) {
                			break;
                		}
                		Thread.sleep(6);
                	}
                    tmp = contactlessCard.transmit(bytes);
                    debug("emvContactlessCard.transmit:" + (tmp == null ? tmp : PBOCUtil.hexString(tmp)));
                }
            }
        } catch (SDKException e1) {
        } catch (Exception e1) {
        }

        // A missing response, or one shorter than the two status bytes, sets 6018 but is still
        // returned as it is.
        if (tmp == null || tmp.length < 2) {
        	lastError = 6018;
        }
        
        return tmp;
    }

    /**
     * Sends a command built from the tag and reads one primitive value from the response, which
     * has to end in 9000. The byte after the tag is the length. For example, tag "9F51" with
     * response 9F 51 02 01 56 90 00 gives tlen 2 and the value "0156".
     */
    private String readTagValue(String tag) {
    
        String cmd = "" + tag + "00";
        byte[] out = exeAPDU(PBOCUtil.hex2byte(cmd));
        String value = null;
        if (out != null && PBOCUtil.byte2hex(out).endsWith("9000")) {
            int tlen = out[tag.length() / 2];// 1 byte

            value = PBOCUtil.byte2hex(out).substring(tag.length() + 2, tag.length() + 2 + tlen * 2);
        }
        return value;
    }
    
    /**
     * Opens the user card slot at 5 V in EMV mode for contact cards, or connects the contactless
     * card. Earlier handles are overwritten, and an SDKException returns false with lastError
     * 6002.
     */
    private boolean initDevice() {
        boolean inited = false;
        try {
            if (transProperty.isIcCard()) {
                iccReader =  IccReader.getInstance(SlotType.USER_CARD);
                contactCard = iccReader.connectCard(VCC.VOLT_5, OperatorMode.EMV_MODE);
            }
            else{
                contactlessCard =  EmvContactlessCard.connect();
            }
            inited = true;
        } catch (SDKException e) {
        	debug("initDevice->SDKException:" + e.toString());
        	lastError = 6002;
        }
        return inited;
    }
    
    /**
     * Copies isForceOnline() into the kernel's forced-online capability. An SDKException becomes
     * PBOCException(-2), which stops startPBOC before the contact flow begins.
     */
    private void setForceOnline() throws PBOCException
    {
    	try {
			TerminalMckConfigure kConf = emvHandler.getMckConfigure();
			if (kConf != null)
			{
				kConf.setSupportForcedOnlineCapability(transProperty.isForceOnline());
				emvHandler.setMckConfigure(kConf);
			}
		} catch (SDKException e) {
        	debug("setForceOnline->SDKException:" + e.toString());
            throw new PBOCException(-2);
		}
    }
  
    private PBOCPin getOfflinePinSelf(){
    	
        debug("getOfflinePinSelf start");
        
        // Sets the PIN entry timeout to 60. A failure here is only printed and entry goes ahead.
        final Ped pinPad = Ped.getInstance();
        try {
            pinPad.setPinEntryTimeout(60);
        } catch (SDKException e1) {
            e1.printStackTrace();
        }
        
        PadView padView = new PadView();
        padView.setTitleMsg("");
        String tips = "";
        if (offlinePinMode == 0) {
            tips = "" + (offlinePinCounts == 0 ? "" :  "" + offlinePinCounts);
        }
        else {
        	tips = "" + (offlinePinCounts == 0 ? "" :  "" + offlinePinCounts);
        }
        
        final PBOCPin pinResult = new PBOCPin();
        
        padView.setPinTips(tips);
        pinPad.setPinPadView(padView);
        
        // The PIN pad runs on its own thread while the calling kernel thread blocks in
        // waitForPinDone until the callback signals.
        new Thread(){
            @Override
            public void run(){
            	// The key system and the VERIFY APDU follow offlinePinMode and pinKey, which
            	// getOfflinePin saved just before this call.
            	pinPad.getOfflinePin(offlinePinMode == 1 ? KeySystem.ICC_CIPHER : KeySystem.ICC_PLAIN, pinPad.getIccSlot(SlotType.USER_CARD), "", getIccOfflinePinApdu(), new PinBlockCallback() {
            			@Override
						public void onPinBlock(int retCode, byte[] bytes) {
							if (bytes != null) {
								debug("getOfflinePinSelf->bytes length:" + bytes.length);
							}
							pinResult.setPinBlock(bytes);
							// A PIN pad code of 0 becomes pbocPinRet 1, and any other code becomes
							// 2, which getOfflinePin answers with the errno.
							pinResult.setPbocPinRet(retCode == 0 ? 1 : 2);
							notifyPinDone();
						}
            	}); 
            }
        }.start();
        
        waitForPinDone();
        
        debug("getOfflinePinSelf end");
        
        return pinResult;
    }
    
    private int getOnlinePinSelf(String cardNo, int keyIndex){
        debug("getOnlinePinSelf");
        // Takes the 12 PAN digits before the last one and left-pads them with four zeros. For
        // example "1234567890123456" gives "456789012345" and then "0000456789012345". A PAN
        // shorter than 13 digits throws StringIndexOutOfBoundsException.
        String pwdApdStr = cardNo.substring(cardNo.length() - 13, cardNo.length() - 1);
        pwdApdStr = PBOCUtil.padleft(pwdApdStr, pwdApdStr.length() + 4, '0');
        final Ped pinPad = Ped.getInstance();

        PadView padView = new PadView();
        padView.setTitleMsg("");
        padView.setPinTips("");
        // The amount is shown on the pad only when it is nonzero, formatted by
        // PBOCUtil.addAmontDot.
        if (amount != 0) {
        	padView.setAmountTitle("");
        	padView.setAmount(PBOCUtil.addAmontDot(String
                .valueOf(amount)));
        }
        pinPad.setPinPadView(padView);
        pinPad.getPinBlock(KeySystem.MS_DES, keyIndex,
                PinBlockFormat.PIN_BLOCK_FORMAT_0, "", pwdApdStr,
                new PinBlockCallback(){

                    @Override
                    public void onPinBlock(int retCode, byte[] bytes) {
                        // Code 0 keeps the returned block. Code 2013 also gives result 0, but with
                        // an 8-byte block of zero bytes. Any other code clears the block and gives
                        // -1.
                        if (retCode == 0) {
                            pinBlock = bytes;
                            pinBlockResult = 0;
                        } else if (2013 == retCode) {
                            pinBlock = new byte[8];
                            pinBlockResult = 0;
                        }else {
                            pinBlock = null;
                            pinBlockResult = -1;
                        }
                        notifyPinDone();
                    }
                });
        
        // Blocks until the callback signals, then returns the result it stored.
        waitForPinDone();
        
        return pinBlockResult;
    }
    
    /**
     * Setting the flag under the lock before notifying means a signal sent before the waiter
     * arrives is not lost.
     */
    private void notifyPinDone(){
        synchronized (pinLock) {
            pinDone = true;
            pinLock.notify();
        }
    }
    
    /**
     * The loop guards against spurious wakeups. If interrupted, the exception is printed and the
     * flag is still cleared, so the caller reads whatever result fields hold at that moment.
     */
    private void waitForPinDone(){
        synchronized (pinLock){
            try {
                while (!pinDone) {
                    pinLock.wait();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            pinDone = false;
        }
    }
    
	/**
	 * Logs at info level with the tag PBOCManager only while debugEnabled is true. Otherwise the
	 * message is dropped.
	 */
	public static final void debug(String res) {
		if (debugEnabled) {
			Log.i("PBOCManager", res);
		}
	}
}
