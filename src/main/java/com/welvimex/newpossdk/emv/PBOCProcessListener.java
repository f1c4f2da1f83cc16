package com.welvimex.newpossdk.emv;

/**
 * Callbacks from the flow started by PBOC.startPBOC. Each request method expects its answer
 * through the matching PBOC import method.
 */
public interface PBOCProcessListener {

    /**
     * 候选应用列表
     * @param multiAid 卡片中查询到的App列表
     */
    void requestAidSelect(String[] multiAid);

    /**
     * 核对卡号，结果通过importConfirmCardNoResult接口导入
     * @param cardNo
     */
    void requestConfirmCardNo(String cardNo);

    /**
     * 请求PIN输入，结果通过importPinResult接口导入
     * @param isOnlinePin    是否是联机PIN
     * @param leftTimes 剩余允许次数
     * @param cardNo
     */
    void requestImportPin(boolean isOnlinePin, int leftTimes, long cardNo);

    /**
     * 请求确认信息
     * @param bOverTime
     * @param msg
     */
    void requestMsgConfirm(boolean bOverTime, String msg);

    /**
     * 请求验证证书
     * @param type
     * @param pin
     */
    void requestVerifyCert(int type, String pin);

    /**
     * PBOC流程完成
     * @param result
     */
    void onTransResult(int result);

    /**
     * 联机处理
     */
    void onlineProcess();

    /**
     * 流程错误回调
     * @param errCode
     */
    void onError(int errCode);
}
