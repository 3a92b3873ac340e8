package com.dorsaza.upos.sdk.cardslot;

import com.dorsaza.upos.sdk.SdkEvent;

/**
 * 卡片类型。
 */
public enum CardTypeEnum implements SdkEvent{
    /**
     * Mag card.
     */
    MAG_CARD("MAG_CARD"),

    /**
     * AT24C series card, eg 24c01/24c02....
     */
    AT24CXX("AT24CXX"),

    /**
     * at88sc102
     */
    AT88SC102("AT88SC102"),


    /**
     * at88sc1604
     */
    AT88SC1604("AT88SC1604"),

    /**
     * at88sc1608
     */
    AT88SC1608("AT88SC1608"),

    /**
     * Cpu card
     */
    CPUCARD("CPUCARD"),

    /**
     * 4442 card.
     */
    SLE44X2("SLE44X2"),

    /**
     * 4428 card.
     */
    SLE44X8("SLE44X8"),

    /**
     * Mifare one card.
     */
    M1CARD("M1CARD"),

    /**
     * FeliCa card
     */
    FELICA("FELICA"),
    /**
     * Fallback from IC card to magnetic stripe reading.
     */
    FALL_BACK("FALL_BACK");

    private String mType;
    /**
     * The name string is what toString returns, for example "M1CARD".
     */
    CardTypeEnum(String type) {
        mType   = type;
    }

    @Override
    public String toString() {
        return mType;
    }

}
