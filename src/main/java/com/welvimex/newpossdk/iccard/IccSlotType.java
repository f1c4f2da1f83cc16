package com.welvimex.newpossdk.iccard;

/**
 * IC插槽类型
 */
public enum IccSlotType {
    ICC, /** 用户卡 */
    PSAM1, /** psam1卡 */
    PSAM2 /** psam2卡 */
}
