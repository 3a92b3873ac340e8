package com.dorsaza.upos.sdk.printer;

import com.dorsaza.upos.sdk.SdkEvent;

/**
 * 灰度等级
 */
public enum GrayLevelEnum implements SdkEvent
{
    /**低灰度*/
    LOW(25),

    /**中灰度*/
    MIDDLE(50),

    /**高灰度*/
    HIGH(75);

    private int mLevel;

    GrayLevelEnum(int nLevel)
    {
        // The "graylevel" value sent to the printer, on the scale of the fixed 50 that
        // BitmapPrintCallback uses.
        mLevel = nLevel;
    }

    /**
     * Returns 25, 50 or 75; only MIDDLE equals the fixed 50.
     */
    public int toInt()
    {
        return mLevel;
    }
}
