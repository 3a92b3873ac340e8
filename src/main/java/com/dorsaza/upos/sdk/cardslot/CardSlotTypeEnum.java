package com.dorsaza.upos.sdk.cardslot;

import com.dorsaza.upos.sdk.SdkEvent;

/**
 * 卡座类型。
 */
public enum CardSlotTypeEnum implements SdkEvent {
    /**
     * 刷卡卡座。
     */
    SWIPE,

    /**
     * 插卡时CPU0卡座。
     */
    ICC1,

    /**
     * 插卡时CPU1卡座。
     */
    ICC2,

    /**
     * 插卡时CPU2卡座。
     */
    ICC3,

    /**
     * 非接卡卡座。
     */
    RF;
}
