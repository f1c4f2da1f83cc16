package com.welvimex.newpossdk.cardslot;

/**
 * 卡槽类型的枚举类型
 */
public enum CardSlotTypeEnum {
    // region 属性
    SWIPE, ICC, RF
    // endregion
}
