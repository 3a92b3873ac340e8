/*
 * Three font sizes, SMALL, MIDDLE and BIG, carrying the int codes 0, 1 and 2 that toInt returns.
 */
package com.dorsaza.upos.sdk.printer;

import com.dorsaza.upos.sdk.SdkEvent;

/**
 * 字体大小
 */
public enum FontSizeEnum implements SdkEvent
{
    /**小号字体*/
    SMALL(0),

    /**中号字体*/
    MIDDLE(1),

    /**大号字体*/
    BIG(2);

    private int mType;

    FontSizeEnum(int nType)
    {
        mType = nType;
    }

    public int toInt()
    {
        return mType;
    }
}
