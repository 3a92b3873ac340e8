/*
 * Holds the option-map key that requests LRC checking of swiped track data.
 */
package com.dorsaza.upos.sdk.cardslot;

import com.dorsaza.upos.sdk.SdkEvent;

public class SwipeSlotOptions implements SdkEvent {
    /**
     * 磁道数据LRC校验可选参数。
     */
    public final static String LRC_CHECK = "lrc_check";
}
