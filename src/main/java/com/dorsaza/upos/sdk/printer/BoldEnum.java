/*
 * Two text weights, BOLD and NOT_BOLD, each carrying the boolean that toBool returns; it is true
 * only for BOLD.
 */
package com.dorsaza.upos.sdk.printer;

import com.dorsaza.upos.sdk.SdkEvent;

/**
 * 文本字体显示格式
 */
public enum BoldEnum implements SdkEvent
{
    /** 加粗*/
    BOLD(true),

    /** 不加粗*/
    NOT_BOLD(false);

    private boolean mNeeded;

    BoldEnum(boolean result)
    {
        mNeeded = result;
    }

    public boolean toBool()
    {
        return mNeeded;
    }
}
