package com.dorsaza.upos.sdk.cardslot;

import com.dorsaza.upos.sdk.SdkEvent;

/**
 * 插卡器配置参数。
 */
public class IcSlotOptions implements SdkEvent {


    /**
     * IC卡供电模式。
     */
    public final static String POWERMODE = "PowerMode";


    /**
     * IC卡供电时序。
     */
    public final static String VOLMODE = "VolMode";
}
