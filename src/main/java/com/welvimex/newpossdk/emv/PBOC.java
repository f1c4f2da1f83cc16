/*
 * Front end for card detection and the PBOC/EMV transaction flow, built on a CardSlotManager and
 * the shared EmvManager singleton. Call open() first; it initialises EmvManager and stops any flow
 * thread still running. checkCard reports the detected card through OnCheckCardListener. startPBOC
 * then runs the kernel flow on its own thread, and the listener's request callbacks are answered
 * through the import* methods and afterOnlineProcess. close() stops the thread and releases both
 * managers. AID and CAPK lists are changed with an operate flag: 1 adds, 2 does nothing, 3 clears.
 */
package com.welvimex.newpossdk.emv;

import com.android.newpos.libemv.EMVCardLog;
import com.android.newpos.libemv.PBOCECBalance;
import com.android.newpos.libemv.PBOCEmvCapks;
import com.android.newpos.libemv.PBOCEmvParas;
import com.android.newpos.libemv.PBOCTerConf;
import com.android.newpos.libemv.PBOCTransProperty;
import com.welvimex.newpossdk.NewposSDKException;
import com.welvimex.newpossdk.cardslot.CardSlotManager;
import com.welvimex.newpossdk.cardslot.CardSlotTypeEnum;
import com.welvimex.newpossdk.util.LogUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PBOC {

    /**
     * Each PBOC object has its own card slot manager, but mEmvManager is the shared singleton, so
     * two PBOC objects share kernel state.
     */
    private CardSlotManager mCardSlotManager = new CardSlotManager();
    private EmvManager mEmvManager = EmvManager.getInstance();
    /**
     * Holds only the most recent flow thread; startPBOC replaces the reference each time it is
     * called.
     */
    private Thread mPbocThread = null;

    /**
     * 构造方法，创建PBOC对象
     */
    public PBOC() {

    }

    /**
     * 打开PBOC模块，在读卡前需要调用该方法
     *
     * @return 函数返回参数  0正常
     */
    public int open() {
        // Initialises the kernel before any flow or TLV call; close() undoes this with release().
        mEmvManager.init();

        if (mPbocThread != null && mPbocThread.isAlive()) {
            // Interrupt only sets the thread's interrupt flag. The reference is cleared so later
            // stop calls don't act on the old thread.
            mPbocThread.interrupt();
            mPbocThread = null;
        }
        return 0;
    }

    /**
     * 关闭PBOC模块
     *
     * @return 函数返回参数  0正常
     */
    public int close() {
        if (mPbocThread != null && mPbocThread.isAlive()) {
            mPbocThread.interrupt();
            mPbocThread = null;
        }

        // The slot manager is released before EmvManager; both are released even if no card check
        // or flow ever ran.
        mCardSlotManager.release();
        mEmvManager.release();
        return 0;
    }

    /**
     * 检测卡片
     * @param supportMag       是否检测磁条卡
     * @param supportIC        是否检测IC卡
     * @param supportRF        是否检测RF卡
     * @param timeoutMs        超时时间，单位秒，小于等于0时为60秒
     * @param onCheckCardListener  卡片检测监听器
     */
    public void checkCard(boolean supportMag, boolean supportIC, boolean supportRF, int timeoutMs, OnCheckCardListener onCheckCardListener) throws NewposSDKException {
        LogUtils.LOGD("supportMag: " + supportMag + ", supportIC: " + supportIC + ", supportRF: " + supportRF + ", timeoutMs: " + timeoutMs);

        // At least one card type must be enabled and a listener given, or NewposSDKException is
        // thrown before any reader is touched.
        if (((!supportMag) && (!supportIC) && (!supportRF)) || (onCheckCardListener == null)) {
            LogUtils.LOGE("checkCard, param in invalid.");
            throw new NewposSDKException();
        }

        // The value is taken in seconds and turned into milliseconds. For example, 30 gives 30000,
        // while 0 or -5 falls back to 60000.
        if (timeoutMs <= 0) {
            timeoutMs = 60 * 1000;
        } else {
            timeoutMs = timeoutMs * 1000;
        }

        // Only the enabled slot types are put in the set, so readCard watches just those readers.
        Set<CardSlotTypeEnum> cardSlotTypeEnumSet = new HashSet<CardSlotTypeEnum>();
        if (supportMag) {
            cardSlotTypeEnumSet.add(CardSlotTypeEnum.SWIPE);
        }
        if (supportIC) {
            cardSlotTypeEnumSet.add(CardSlotTypeEnum.ICC);
        }
        if (supportRF) {
            cardSlotTypeEnumSet.add(CardSlotTypeEnum.RF);
        }

        // The outcome arrives through onCheckCardListener (onFindMagCard, onFindICCard,
        // onFindRFCard or onError) rather than as a return value.
        mCardSlotManager.readCard(cardSlotTypeEnumSet, timeoutMs, onCheckCardListener);
    }

    /**
     * 取消检测卡片操作
     */
    public void cancelCheckCard() {
        mCardSlotManager.stopRead();
    }

    /**
     * 开始PBOC流程
     *
     * @param transProperty          交易属性
     * @param pbocProcessListener       PBOC流程监听器
     */
    public void startPBOC(final PBOCTransProperty transProperty, final PBOCProcessListener pbocProcessListener) throws NewposSDKException {
        // A missing transaction property, transaction flow or listener is rejected before any
        // thread is created.
        if (transProperty == null || transProperty.getTransFlow() == null || pbocProcessListener == null) {
            throw new NewposSDKException();
        }

        // The flow runs off the caller's thread, so pbocProcessListener callbacks come from
        // mPbocThread. The caller answers them through the import* methods.
        mPbocThread = new Thread(new Runnable() {
            @Override
            public void run() {
                mEmvManager.startPBOC(transProperty, pbocProcessListener);
            }
        });
        mPbocThread.start();
    }

    /**
     * 终止PBOC流程
     */
    public void stopPBOC() {
        if (mPbocThread != null && mPbocThread.isAlive()) {
            mPbocThread.interrupt();
            mPbocThread = null;
        }
    }

    /**
     * Passes through to EmvManager; isIcc is handed on unchanged.
     */
    public PBOCECBalance readEcBalance(boolean isIcc) {
        return mEmvManager.readEcBalance(isIcc);
    }

    /**
     * 读取交易日志
     */
    public List<EMVCardLog> readEmvCardLog(boolean isIcc) {
        return mEmvManager.readEmvCardLog(isIcc);
    }

    public int setTlv(int tag, byte[] value) {
        return mEmvManager.setTlv(tag, value);
    }

    public byte[] getTlv(int tag) {
        return mEmvManager.getTlv(tag);
    }

    public List<byte[]> getTlvList(int[] tagList) {
        return mEmvManager.getTlvList(tagList);
    }

    /**
     * Answers requestAidSelect with the chosen index. Returns true whatever EmvManager did with
     * it.
     */
    public boolean importAidSelectResult(int index) {
        mEmvManager.importAidSelectResult(index);
        return true;
    }

    /**
     * Answers requestConfirmCardNo; like the other import methods, it always reports true.
     */
    public boolean importConfirmCardNoResult(boolean isConfirmed) {
        mEmvManager.importConfirmCardNoResult(isConfirmed);
        return true;
    }

    public boolean importMsgConfirmResult(boolean msgConfirmed) {
        mEmvManager.importMsgConfirmResult(msgConfirmed);
        return true;
    }

    public boolean importVerifyCertResult(boolean certIsTrue) {
        mEmvManager.importVerifyCertResult(certIsTrue);
        return true;
    }

    /**
     * Answers requestImportPin with the PIN block, passed on without any check.
     */
    public boolean importPinResult(byte[] pinBlock) {
        mEmvManager.importPinResult(pinBlock);
        return true;
    }

    /**
     * Gives the host's reply back to the kernel after the onlineProcess callback, so the flow can
     * finish with onTransResult.
     */
    public void afterOnlineProcess(boolean isOnlineSuc, String rspCode, String authData, String iccData) {
        mEmvManager.afterOnlineProcess(isOnlineSuc, rspCode, authData, iccData);
    }

    public void enableTermSupportedEC() {
        mEmvManager.enableTermSupportEc();
    }

    public void disableTermSupportedEC() {
        mEmvManager.disableTermSupportEc();
    }

    public boolean isCardSupportedEC() {
        return mEmvManager.isCardSupportedEC();
    }

    public boolean isCardSupportOnlinePin() {
        return mEmvManager.isCardSupportOnlinePin();
    }

    public void enableSM(boolean isEnabled) {
        mEmvManager.enableSM(isEnabled);
    }

    /**
     * 获取PBOC状态结果码
     */
    public int getIsResult() {
        // Returns whatever status code EmvManager reports for the flow.
        return mEmvManager.getISResult();
    }

    /**
     * 设置PBOC终端配置参数
     * @param terConf
     */
    public int setTermConfig(PBOCTerConf terConf) {
        return mEmvManager.setTermConfig(terConf);
    }

    /**
     * 获取PBOC终端配置数据
     */
    public PBOCTerConf getTermConfig() {
        return mEmvManager.getTermConfig();
    }

    // operateFlag: 1 添加, 2 无操作, 3 清空
    public int updateAID(int operateFlag, PBOCEmvParas paras) {
        // res stays -1 when paras is null or the flag is not 1 to 3. Clearing still needs a
        // non-null paras, so updateAID(3, null) returns -1 and clears nothing.
        int res = -1;

        if (paras != null) {
            switch (operateFlag) {
                case 1:
                    mEmvManager.setEmvParam(paras);
                    res = 0;
                    break;
                case 2:
                    res = 0;
                    break;
                case 3:
                    mEmvManager.clearEmvParams();
                    res = 0;
                    break;
                default:
                    break;
            }
        }

        return res;
    }

    /**
     * Same flag rules as the PBOCEmvParas overload, but it takes the AID as raw bytes.
     */
    public int updateAID(int operateFlag, byte[] aid) {
        int res = -1;

        if (aid != null) {
            switch (operateFlag) {
                case 1:
                    mEmvManager.setEmvParam(aid);
                    res = 0;
                    break;
                case 2:
                    res = 0;
                    break;
                case 3:
                    mEmvManager.clearEmvParams();
                    res = 0;
                    break;
                default:
                    break;
            }
        }

        return res;
    }

    /**
     * Same flag and null rules as updateAID, applied to CA public keys; flag 3 clears all stored
     * keys.
     */
    public int updateCAPK(int operateFlag, PBOCEmvCapks capk) {
        int res = -1;

        if (capk != null) {
            switch (operateFlag) {
                case 1:
                    mEmvManager.setEmvCapk(capk);
                    res = 0;
                    break;
                case 2:
                    res = 0;
                    break;
                case 3:
                    mEmvManager.clearEmvCapks();
                    res = 0;
                    break;
                default:
                    break;
            }
         }

        return res;
    }

    /**
     * Raw-byte form of updateCAPK, with the same flag handling and -1 on null or unknown flags.
     */
    public int updateCAPK(int operateFlag, byte[] capk) {
        int res = -1;

        if (capk != null) {
            switch (operateFlag) {
                case 1:
                    mEmvManager.setEmvCapk(capk);
                    res = 0;
                    break;
                case 2:
                    res = 0;
                    break;
                case 3:
                    mEmvManager.clearEmvCapks();
                    res = 0;
                    break;
                default:
                    break;
            }
        }

        return res;
    }

    /**
     * Maps the two counts to a code; a count of 0 or less counts as none. For example, 2 AIDs and
     * 0 keys gives 1, and 0 AIDs and 3 keys gives 2. The four branches cover every combination.
     */
    public int isExistAidPublicKey() {
        int res = -1;

        int aidNum = mEmvManager.getEmvParasNum();
        int publicKeyNum = mEmvManager.getEmvCapkNum();

        if (aidNum > 0 && publicKeyNum > 0) {
            res = 0; //有AID且有公钥
        } else if (aidNum > 0 && (!(publicKeyNum > 0))) {
            res = 1; //有AID但无公钥
        } else if ((!(aidNum > 0)) && publicKeyNum > 0) {
            res = 2; //无AID但有公钥
        } else if ((!(aidNum > 0)) && (!(publicKeyNum > 0))) {
            res = 3; //无AID且无公钥
        }

        return res;
    }

    /**
     * Returns the AID parameter list exactly as EmvManager gives it.
     */
    public List<PBOCEmvParas> getAID() {
        return mEmvManager.getAllEmvParas();
    }

    public List<PBOCEmvCapks> getCAPK() {
        return mEmvManager.getAllEmvCapk();
    }
}
