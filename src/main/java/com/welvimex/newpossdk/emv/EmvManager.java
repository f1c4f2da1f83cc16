/*
 * Bridges the PBOCManager EMV kernel and an app-supplied PBOCProcessListener. startPBOC runs the
 * kernel synchronously while holding shareMonitor, and the kernel calls this object's PBOCListener
 * methods on that same thread. Each such callback forwards a request through the wrapper, which
 * posts it to the main thread, and then waits on shareMonitor. An import* method called from
 * another thread stores the answer and calls notifyAll. The expected order is init, startPBOC, the
 * import* answers, afterOnlineProcess when an online step is requested, and finally release.
 * mEmvStatus is shared with the wrapper and decides whether posted prompts still reach the
 * listener.
 */
package com.welvimex.newpossdk.emv;

import android.os.Handler;
import android.os.Looper;

import com.android.newpos.libemv.EMVCardLog;
import com.android.newpos.libemv.PBOCECBalance;
import com.android.newpos.libemv.PBOCEmvCapks;
import com.android.newpos.libemv.PBOCEmvParas;
import com.android.newpos.libemv.PBOCException;
import com.android.newpos.libemv.PBOCListener;
import com.android.newpos.libemv.PBOCManager;
import com.android.newpos.libemv.PBOCOnlineResult;
import com.android.newpos.libemv.PBOCPin;
import com.android.newpos.libemv.PBOCPinType;
import com.android.newpos.libemv.PBOCTerConf;
import com.android.newpos.libemv.PBOCTransProperty;
import com.welvimex.newpossdk.util.LogUtils;

import java.util.Arrays;
import java.util.List;

/**
 * EMV流程回调的管理类
 */
class EmvManager implements PBOCListener{
    // 强制单例
    private static PBOCManager sPbocManger = PBOCManager.getInstance();
    /**
     * Created lazily by getInstance and then reused, so all the result fields below are shared by
     * every caller.
     */
    private static EmvManager sEmvManager = null;

    // 锁对象
    private static final Object shareMonitor = new Object();

    /**
     * START while a transaction is running and END otherwise. The wrapper drops prompts that run
     * after it turns END, and startPBOC reports nothing once it is END.
     */
    public volatile EmvStatus mEmvStatus;   // 流程状态
    /**
     * -1 means no choice yet. Only init and release reset it, so once an index is stored, a later
     * callbackSelApp returns that index without waiting.
     */
    private int mSelectedAidIndex;  // 用户选择的aid索引
    private EMVImportResult mCardNoConfirmResult;   // 卡号确认的结果
    private EMVImportResult mMsgConfirmResult;  // 提示信息确认的结果
    private EMVImportResult mCertVerifyResult;  // 证书验证的结果
    /**
     * Passed unchanged to the PIN prompt. It is an int copy of the transaction amount, so only
     * amounts within int range survive the cast intact.
     */
    private int mAmount;    // PIN输入时需要显示的交易金额
    /**
     * null means no PIN answer yet; callbackEnterPIN waits while it is null.
     */
    private PinBlockEntity mPinBlock;   // PIN Block信息
    /**
     * Set anew for each transaction by startPBOC and cleared by release; a callback checks it for
     * null before prompting.
     */
    private volatile PBOCProcessListenerWrapper mListener;  // 流程监听器的包装器

    // 禁止默认构造
    private EmvManager(){
    }

    /**
     * Lazily creates the single instance on the first call and returns the same object afterwards.
     */
    public static EmvManager getInstance(){
        if (sEmvManager == null){
            sEmvManager = new EmvManager();
        }

        return sEmvManager;
    }

    public void init(){
        LogUtils.LOGD("init");

        mSelectedAidIndex = -1;
        // These results are reset here, in release() and before each callback asks the listener, so
        // a value set by one prompt is not used by the next callback of the same kind.
        mCardNoConfirmResult = EMVImportResult.NONE;
        mMsgConfirmResult = EMVImportResult.NONE;
        mCertVerifyResult = EMVImportResult.NONE;
        mPinBlock = null;
        // END until startPBOC runs, so nothing the wrapper posts before then reaches the listener.
        mEmvStatus = EmvStatus.END;

        sPbocManger.setDEBUG(true);
    }

    public void startPBOC(PBOCTransProperty transProperty, PBOCProcessListener pbocProcessListener){
        // 初始化变量
        mAmount = (int) transProperty.getAmount();
        // A new wrapper is made per transaction; its Handler targets the main looper.
        mListener = new PBOCProcessListenerWrapper(pbocProcessListener);

        // Held for the whole kernel run. Each callback's wait() releases this monitor, including
        // this outer hold, so import* calls from other threads can still enter their synchronized
        // blocks.
        synchronized (shareMonitor){
            try {
                mEmvStatus = EmvStatus.START;
                // Blocks until the kernel finishes, calling the callbacks below on this thread.
                // Calling it on the main thread would hang at the first prompt, because the posted
                // request could not run while that thread waits.
                int ret = sPbocManger.startPBOC(transProperty, this);
                // Skipped when release() ran during the kernel call, which sets END and clears the
                // listener, so a cancelled run gets no result.
                if (mListener != null && mEmvStatus != EmvStatus.END){
                    // 6013, 6014 and 6010 report onTransResult(0); 6011 reports 1; 6012 asks for
                    // online processing; any other code goes to onError as is. The online branch
                    // is the only one that leaves the status at START.
                    if (ret == 6013 || ret == 6014 || ret == 6010){
                        mListener.onTransResult(0);
                    } else if (ret == 6011){
                        mListener.onTransResult(1);
                    } else if (ret == 6012){
                        // 交易需要后续联机
                        mListener.onlineProcess();
                    } else {
                        // 其他错误
                        mListener.onError(ret);
                    }
                }
            } catch (PBOCException e) {
                e.printStackTrace();
                // 需要判断流程是否已经终止：因为有用户取消操作的情况，会中断EMV流程，手动调用
                if (mListener != null && mEmvStatus == EmvStatus.START){
                    // 6099 is the code this class reports whenever the kernel throws.
                    mListener.onError(6099);
                }
            }
        }
    }

    /**
     * Runs the kernel's second part with the host result. Here 6011 reports onTransResult(1), 6013
     * reports 0, and any other code goes to onError. The catch covers a listener that release()
     * has already cleared; the outcome is then only logged.
     */
    public void afterOnlineProc(PBOCOnlineResult pbocOnlineResult){
        LogUtils.LOGD("afterOnlineProc");


        int ret = sPbocManger.afterOnlineProc(pbocOnlineResult);
        try{
            if (ret == 6011){
                mListener.onTransResult(1);
            } else if (ret == 6013){
                mListener.onTransResult(0);
            } else {
                // 其他错误进入回调
                mListener.onError(ret);
            }
        } catch (NullPointerException e){
            LogUtils.LOGE(e.getMessage());
        }
    }

    /**
     * 导入选择了索引为index的aid
     * @param index aid索引
     */
    public void importAidSelectResult(int index){
        LogUtils.LOGD("importAidSelectResult, index: " + index);
        // Any index other than -1 ends callbackSelApp's wait, and this method does not check the
        // index against the offered list.
        synchronized (shareMonitor){
            mSelectedAidIndex = index;
            shareMonitor.notifyAll();
        }
    }

    /**
     * 导入是否确认了此次交易的卡号，true表示确认，false表示取消
     * @param isConfirm true表示确认，false表示取消
     */
    public void importConfirmCardNoResult(boolean isConfirm){
        LogUtils.LOGD("importConfirmCardNoResult, iscConfirm: " + isConfirm);

        synchronized (shareMonitor){
            // Always SUCCESS or FAIL and never NONE, so the waiting loop in callbackCardNo ends.
            mCardNoConfirmResult = isConfirm ? EMVImportResult.SUCCESS
                    : EMVImportResult.FAIL;
            shareMonitor.notifyAll();
        }
    }

    /**
     * 导入是否确认了当前的提示信息，true表示确认，false表示取消
     * @param isConfirm true表示确认，false表示取消
     */
    public void importMsgConfirmResult(boolean isConfirm) {
        LogUtils.LOGD("importMsgConfirmResult, iscConfirm: " + isConfirm);

        synchronized (shareMonitor){
            mMsgConfirmResult = isConfirm ? EMVImportResult.SUCCESS
                    : EMVImportResult.FAIL;
            shareMonitor.notifyAll();
        }
    }

    /**
     * 导入证书验证结果
     * @param isConfirm true表示证书验证确定，false表示证书验证取消
     */
    public void importVerifyCertResult(boolean isConfirm) {
        LogUtils.LOGD("importVerifyCertResult, iscConfirm: " + isConfirm);

        synchronized (shareMonitor){
            // Always SUCCESS or FAIL and never NONE, so the waiting loop in callbackVerifyCert
            // ends.
            mCertVerifyResult = isConfirm ? EMVImportResult.SUCCESS
                    : EMVImportResult.FAIL;
            shareMonitor.notifyAll();
        }
    }

    /**
     * 导入pinBlock
     * @param pinBlock PIN Block
     */
    public void importPinResult(byte[] pinBlock) {
        // PIN Block 不写入日志，只记录是否导入
        LogUtils.LOGD("importPinResult, pinBlock: " + (pinBlock != null ? "***" : "null"));

        synchronized (shareMonitor){
            // A new non-null entity is what ends callbackEnterPIN's wait. A null pinBlock still
            // counts as an answer and is reported as FAIL.
            mPinBlock = new PinBlockEntity();
            if (pinBlock != null){
                // 成功
                mPinBlock.setResult(EMVImportResult.SUCCESS);
                mPinBlock.setPinBlock(pinBlock);
            } else {
                // 失败
                mPinBlock.setResult(EMVImportResult.FAIL);
                mPinBlock.setPinBlock(null);
            }
            shareMonitor.notifyAll();
        }

    }

    /**
     * 导入后续联机的结果
     * @param onLineRet 联机结果
     * @param	respCode	39域
     * @param	authCode	38域
     * @param	recv55str	额外的55域信息
     */
    public void afterOnlineProcess(boolean onLineRet, String respCode, String authCode, String recv55str){
        // 授权码和55域不写入日志，只记录是否存在
        LogUtils.LOGD("afterOnlineProcess, onlineSuccess: " + onLineRet + ", " +
                "respCode: " + respCode + ", authCode: " + (authCode != null ? "***" : "null")
                + ", icc55: " + (recv55str != null ? "***" : "null"));

        final PBOCOnlineResult pbocOnlineResult = new PBOCOnlineResult();
        pbocOnlineResult.setResultCode(onLineRet ? PBOCOnlineResult.ONLINECODE.SUCCESS
                : PBOCOnlineResult.ONLINECODE.FAIL);
        // Each string is turned into bytes with the platform default charset, and a null field
        // stays null.
        pbocOnlineResult.setField39(respCode != null ? respCode.getBytes() : null);
        pbocOnlineResult.setFiled38(authCode != null ? authCode.getBytes() : null);
        pbocOnlineResult.setField55(recv55str != null ? recv55str.getBytes() : null);
        // Runs on its own thread so this call returns without waiting for the kernel; the outcome
        // reaches the listener through the wrapper's main-thread post.
        new Thread(new Runnable() {
            @Override
            public void run() {
                afterOnlineProc(pbocOnlineResult);
            }
        }).start();
    }

    /**
     * Resets the same state as init and drops the listener. It does not notify shareMonitor, so a
     * callback already waiting still needs an import* call or an interrupt to return.
     */
    public void release(){
        LogUtils.LOGD("release");

        mSelectedAidIndex = -1;
        mCardNoConfirmResult = EMVImportResult.NONE;
        mMsgConfirmResult = EMVImportResult.NONE;
        mCertVerifyResult = EMVImportResult.NONE;
        mPinBlock = null;
        mEmvStatus = EmvStatus.END;
        mListener = null;
    }

    /**
     * 提示消息
     * @param dispType 0-需要确认，1-不需要确认
     * @param msg 消息体
     * @param time 时间
     * @return 0-确认，-1-取消
     */
    @Override
    public int dispMsg(int dispType, String msg, int time) {
        LogUtils.LOGI("dispMsg, mode: " + dispType + ", msg: " + msg +
                ", time: " + time);

        // Stays -1 when there is no listener, when the wait is interrupted, or when the user
        // declines.
        int ret = -1;
        if (mListener != null){
            mMsgConfirmResult = EMVImportResult.NONE;
            mListener.requestMsgConfirm(dispType == 0, msg);

            synchronized (shareMonitor){
                // The answer may arrive before this block is entered; checking the field first
                // means it is not missed. Thread.interrupted() also clears the flag, and the loop
                // then ends with NONE, so -1 is returned.
                while (mMsgConfirmResult == EMVImportResult.NONE && !Thread.interrupted()){
                    try {
                        shareMonitor.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        return ret;
                    }
                }

                if (mMsgConfirmResult == EMVImportResult.SUCCESS){
                    ret = 0;
                }
            }
        }
        return ret;
    }

    /**
     *
     * @param AIDList 应用选择表
     * @return 应用选择表对应索引
     */
    @Override
    public int callbackSelApp(String[] AIDList) {
        LogUtils.LOGI("callbackSelApp, aids: " + Arrays.toString(AIDList));

        // Stays -1 when there is no listener or the wait is interrupted.
        int selectedIndex = -1;
        if (mListener != null){
            mListener.requestAidSelect(AIDList);

            // 多种应用程序选择交由UI线程处理
            synchronized (shareMonitor){
                while (mSelectedAidIndex == -1 && !Thread.interrupted()){
                    try {
                        shareMonitor.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        return selectedIndex;
                    }
                }

                // The index comes straight from importAidSelectResult; any value other than -1 is
                // passed to the kernel unchanged.
                selectedIndex = mSelectedAidIndex;
            }
        }
        return selectedIndex;
    }

    /**
     * 卡号确认
     * @param cardNo 卡号
     * @return 是否确认卡号0-确认，其它为取消
     */
    @Override
    public int callbackCardNo(String cardNo) {
        // Only a masked form is logged; the full number still goes to the listener.
        LogUtils.LOGI("callbackCardNo, cardNo: " + maskCardNo(cardNo));

        int ret = -1;
        if (mListener != null){
            mCardNoConfirmResult = EMVImportResult.NONE;
            mListener.requestConfirmCardNo(cardNo);

            // 此处需要等待用户是否选择了卡号
            synchronized (shareMonitor){
                while (mCardNoConfirmResult == EMVImportResult.NONE && !Thread.interrupted()){
                    try {
                        shareMonitor.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        return ret;
                    }
                }

                // Only SUCCESS gives 0. FAIL, or NONE left by an interrupt, gives -1.
                if (mCardNoConfirmResult == EMVImportResult.SUCCESS){
                    ret = 0;
                }
            }
        }
        return ret;
    }

    /**
     * 卡号日志显示，只保留末四位
     * @param cardNo 卡号
     * @return 日志中显示的卡号
     */
    private static String maskCardNo(String cardNo) {
        // Keeps the last four characters, so 6212345678901234 becomes ***1234. Four or fewer
        // characters become *** alone, so a short value is never shown in full.
        if (cardNo == null) {
            return "null";
        }
        int len = cardNo.length();
        if (len <= 4) {
            return "***";
        }
        return "***" + cardNo.substring(len - 4);
    }

    /**
     * PIN输入
     * @param pinType PIN输入类型
     * @return ret PIN输入结果
     */
    @Override
    public PBOCPin callbackEnterPIN(PBOCPinType pinType) {
        LogUtils.LOGI("callbackEnterPIN");

        PBOCPin emvPin = null;
        if (mListener != null){
            // Both values are read from the kernel's PIN type only to be passed on to the prompt.
            boolean isOnline = pinType.isOnlinePin();   // 判断是否为联机PIN
            int lefttimes = pinType.getOfflinePinCounts();  // 脱机PIN剩余次数

            // Cleared before prompting so an answer from an earlier PIN entry is not reused.
            mPinBlock = null;
            mListener.requestImportPin(isOnline, lefttimes, mAmount);

            // 此处需要等待用户是否输入了密码
            synchronized (shareMonitor){
                while (mPinBlock == null && !Thread.interrupted()){
                    try {
                        shareMonitor.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        return emvPin;
                    }
                }

                // Reached only when an interrupt ended the loop without an answer, so the kernel
                // gets null.
                if (mPinBlock == null){
                    return emvPin;
                }

                emvPin = new PBOCPin();
                EMVImportResult result = mPinBlock.getResult();
                // SUCCESS maps to a PIN result of 1 and FAIL to 2; on FAIL the PIN block passed on
                // is null.
                if (result == EMVImportResult.SUCCESS){
                    emvPin.setPbocPinRet(1);
                } else {
                    emvPin.setPbocPinRet(2);
                }

                emvPin.setPinBlock(mPinBlock.getPinBlock());
            }

        }
        return emvPin;
    }

    /**
     * Follows the same reset, prompt and wait pattern as callbackCardNo: it returns 0 only when
     * the certificate is confirmed and -1 otherwise.
     */
    @Override
    public int callbackVerifyCert(int certType, String certInfo) {
        LogUtils.LOGI("callbackVerifyCert, certType: " + certType + ", certInfo: " + certInfo);
        int ret = -1;
        if (mListener != null){
            mCertVerifyResult = EMVImportResult.NONE;
            mListener.requestVerifyCert(certType, certInfo);

            // 此处需要等待证书验证的结果
            synchronized (shareMonitor){
                while (mCertVerifyResult == EMVImportResult.NONE && !Thread.interrupted()){
                    try {
                        shareMonitor.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        return ret;
                    }
                }

                if (mCertVerifyResult == EMVImportResult.SUCCESS){
                    ret = 0;
                }
            }
        }
        return ret;
    }

    /**
     * GPO过程中的回调
     */
    @Override
    public void pbocBeforeGPO() {
        // Only logs; nothing is forwarded to the listener at this step.
        LogUtils.LOGI("pbocBeforeGPO");
    }

    /**
     * 读取电子现金信息
     * @return 电子现金信息
     */
    public PBOCECBalance readEcBalance(boolean isEc){
        // Returns null when the kernel throws, so callers cannot tell a failure from an empty
        // result.
        PBOCECBalance pbocecBalance = null;
        try {
            pbocecBalance = sPbocManger.readECBlance(isEc);
        } catch (PBOCException e) {

        }

        return pbocecBalance;
    }

    /**
     * 读取交易日志
     * @return 交易日志信息
     */
    public List<EMVCardLog> readEmvCardLog(boolean isEC){
        // Returns null when the kernel throws.
        List<EMVCardLog> log = null;

        try {
            log = sPbocManger.readEmvCardLog(isEC);
        } catch (PBOCException e) {

        }

        return log;
    }

    /**
     * 设置IC卡tlv
     * @param tag tag标签
     * @param value tag对应的值
     */
    public int setTlv(int tag, byte[] value) {
        return sPbocManger.setTLV(tag, value);
    }

    /**
     * 获取IC卡tlv
     * @param tag tag标签
     * @return tag对应的值
     */
    public byte[] getTlv(int tag){
        return sPbocManger.getTLV(tag);
    }

    /**
     * 设置终端参数
     * @param terConf 终端参数
     */
    public int setTermConfig(PBOCTerConf terConf) {
        return sPbocManger.setTerConf(terConf);
    }

    /**
     * 获取终端参数
     * @return 对应的终端参数
     */
    public PBOCTerConf getTermConfig(){
        return sPbocManger.getTerConf();
    }

    /**
     * 设置支持电子现金
     */
    public void enableTermSupportEc(){
        sPbocManger.enableTermSupportedEC();
    }

    /**
     * 设置终端不支持电子现金
     */
    public void disableTermSupportEc(){
        sPbocManger.disableTermSupportedEC();
    }

    /**
     * 判断卡是否支持电子现金
     * @return true 支持，false 不支持
     */
    public boolean isCardSupportedEC(){
        // Always false while the status is END, without asking the kernel, so it only answers
        // during a running transaction.
        if (mEmvStatus != EmvStatus.END
                && sPbocManger.isCardSupportedEC()){
            return true;
        }

        return false;
    }

    /**
     * 判断卡是否支持联机PIN
     * @return true 支持，false 不支持
     */
    public boolean isCardSupportOnlinePin(){
        // Always false while the status is END, like isCardSupportedEC.
        if (mEmvStatus != EmvStatus.END
                && sPbocManger.isCardSupportedOnlinePIN()){
            return true;
        }

        return false;
    }

    public int getISResult() {
        return sPbocManger.getISResult();
    }

    /**
     * 读取对应的TLV列表
     * @param tagList 标签列表
     * @return 映射列表
     */
    public List<byte[]> getTlvList(int[] tagList) {
        // A null or empty tag list returns null without calling the kernel.
        if (tagList == null || tagList.length == 0){
            return null;
        }

        return sPbocManger.getTLVList(tagList);
    }

    public List<PBOCEmvParas> getAllEmvParas(){
        return sPbocManger.getAllEmvParas();
    }

    public List<PBOCEmvCapks> getAllEmvCapk(){
        return sPbocManger.getAllEmvCapks();
    }
    /**
     * 设置EMV参数
     * @param emvAppCfg EMV参数
     * @return 设置结果
     */
    public int setEmvParam(PBOCEmvParas emvAppCfg) {
        return sPbocManger.setEmvParas(emvAppCfg);
    }

    public int setEmvParam(byte[] emvParam) {
        return sPbocManger.setEmvParas(emvParam);
    }

    public void clearEmvParams(){
         sPbocManger.clearEmvParas();
    }

    public int getEmvParasNum(){
        // Counts the stored parameter sets, giving 0 when the kernel returns null.
        List<PBOCEmvParas> list = sPbocManger.getAllEmvParas();
        if (list == null){
            return 0;
        }

        return list.size();
    }

    /**
     * 设置EMV-CAPK参数
     * @param emvCapkCfg EMV-CAPK参数
     * @return 设置结果
     */
    public int setEmvCapk(PBOCEmvCapks emvCapkCfg) {
        return sPbocManger.setEmvCapks(emvCapkCfg);
    }

    public int setEmvCapk(byte[] emvCapkCfg) {
        return sPbocManger.setEmvCapks(emvCapkCfg);
    }

    public void clearEmvCapks(){
        sPbocManger.clearEmvCapks();
    }

    public int getEmvCapkNum(){
        // Counts the stored CAPKs, giving 0 when the kernel returns null.
        List<PBOCEmvCapks> list = sPbocManger.getAllEmvCapks();
        if (list == null){
            return 0;
        }

        return list.size();
    }

    /**
     * 设置当前是否支持SM
     * @param isSM 是否支持SM
     */
    public void enableSM(boolean isSM) {
        sPbocManger.enableSM(isSM);
    }

    /**
     * PBOC流程监听器的包装器
     */
    private class PBOCProcessListenerWrapper implements PBOCProcessListener{
        private PBOCProcessListener mListener;  // 原始的流程监听器
        private Handler mHandler;

        PBOCProcessListenerWrapper(PBOCProcessListener listener){
            mListener = listener;
            // Bound to the main looper, so every listener call runs on the main thread whichever
            // thread made the request.
            mHandler = new Handler(Looper.getMainLooper());
        }

        @Override
        public void requestAidSelect(final String[] pAids) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // 判断流程是否已经结束
                    if (mEmvStatus == EmvStatus.START){
                        mListener.requestAidSelect(pAids);
                    }
                }
            });
        }

        @Override
        public void requestConfirmCardNo(final String cardNo) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // 判断流程是否已经结束
                    if (mEmvStatus == EmvStatus.START){
                        mListener.requestConfirmCardNo(cardNo);
                    }
                }
            });
        }

        @Override
        public void requestVerifyCert(final int certType, final String certInfo) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // 判断流程是否已经结束
                    if (mEmvStatus == EmvStatus.START){
                        mListener.requestVerifyCert(certType, certInfo);
                    }
                }
            });
        }

        @Override
        public void requestMsgConfirm(final boolean confirm, final String msgInfo) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // 判断流程是否已经结束
                    if (mEmvStatus == EmvStatus.START){
                        mListener.requestMsgConfirm(confirm, msgInfo);
                    }
                }
            });
        }

        @Override
        public void requestImportPin(final boolean isOnlinePin, final int offlineLeftCount, final long amt) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // 判断流程是否已经结束
                    if (mEmvStatus == EmvStatus.START){
                        mListener.requestImportPin(isOnlinePin, offlineLeftCount, amt);
                    }
                }
            });
        }

        @Override
        public void onlineProcess() {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // 判断流程是否已经结束
                    if (mEmvStatus == EmvStatus.START){
                        // Runs only if nothing has ended the transaction; status is still START
                        // after startPBOC returns on this path.
                        mListener.onlineProcess();
                    }
                }
            });
        }

        @Override
        public void onTransResult(final int transResult) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Not gated on the status, so the final result is always delivered, even
                    // though END is set right after this post.
                    mListener.onTransResult(transResult);
                }
            });
            // Set on the calling thread, usually before the posted listener call runs. It stops
            // any later prompts and makes the card-support checks return false.
            mEmvStatus = EmvStatus.END;
        }

        @Override
        public void onError(final int errorCode) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mListener.onError(errorCode);
                }
            });
            // Same as in onTransResult: END is set at once, so prompts still queued are dropped
            // while this error is delivered.
            mEmvStatus = EmvStatus.END;
        }
    }

    /**
     * 标识此时流程状态
     */
    public static enum EmvStatus{
        START,
        END
    }
}
