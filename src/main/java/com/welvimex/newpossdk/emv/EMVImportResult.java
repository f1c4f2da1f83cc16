package com.welvimex.newpossdk.emv;

/**
 * EMV导入选择的结果
 */
enum EMVImportResult {
    /**
     * NONE means no answer yet, so the callback waits keep blocking.
     */
    NONE,   // 未进行导入操作
    SUCCESS,    // 导入操作成功
    FAIL    // 导入操作失败
}
