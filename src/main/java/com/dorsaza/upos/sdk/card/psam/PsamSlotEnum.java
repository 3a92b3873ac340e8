/*
 * Lists three PSAM slots, each holding the int that PsamCardManager.init passes to the service's
 * getCardReaderDevice.
 */
package com.dorsaza.upos.sdk.card.psam;

/**
 * Sam卡卡座选择枚举
 */
public enum PsamSlotEnum{
    /**
     * 第一个Sam卡座
     */
    PSAM1(04),
    /**
     * 第二个Sam卡座
     */
    PSAM2(05),
    /**
     * 第三个Sam卡座
     */
    PSAM3(06);

    private int value;
    PsamSlotEnum(int value){
        this.value = value;
    }

    public int getValue(){
        return this.value;
    }
}
