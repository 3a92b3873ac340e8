/*
 * Two feed units, LINE and POINT, carrying the int codes 0 and 1 that toInt returns.
 */
package com.dorsaza.upos.sdk.printer;

import com.dorsaza.upos.sdk.SdkEvent;

/**
 * 走字单位
 */
public enum FeedUnitEnum implements SdkEvent {
    /** 以行为单位*/
    LINE(0),
    /** 以点阵为单位*/
    POINT(1);

    private int mUnit;

    FeedUnitEnum(int nUnit) {
        mUnit = nUnit;
    }

    public int toInt() {
        return mUnit;
    }
}
