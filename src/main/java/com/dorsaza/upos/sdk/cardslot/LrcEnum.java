package com.dorsaza.upos.sdk.cardslot;

import com.dorsaza.upos.sdk.SdkEvent;

/**
 * Strip card data validation results
 */
public enum  LrcEnum implements SdkEvent {
    /**
     * pass lrc pass 0
     */
    PASS(0),

    /**
     * not pass lrc pass 1
     */
    NOT_PASS(1),

    /**
     * not verify  lrc not verify 2
     */
    NOT_VERIFY(2);

    /**
     * The numeric code is returned by toInt, for example 1 for NOT_PASS.
     */
    private int mType;

    LrcEnum(int type) {
        mType   = type;
    }

    public int toInt() {
        return mType;
    }
}
