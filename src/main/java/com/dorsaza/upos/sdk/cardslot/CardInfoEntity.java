package com.dorsaza.upos.sdk.cardslot;

import com.dorsaza.upos.sdk.SdkEvent;

/**
 * 刷卡结果实体类
 */
public class CardInfoEntity implements SdkEvent {
    /**
     * A plain holder filled by the reader and handed to the listener; every field stays null until
     * its setter is called.
     */
    private LrcEnum tk1ValidResult;
    private LrcEnum tk2ValidResult;
    private LrcEnum tk3ValidResult;
    /**
     * Keeps the card type that was actually read, which can differ from the types that were
     * requested.
     */
    private CardTypeEnum actualEnterType;
    private CardSlotTypeEnum slotType;
    private String tk1;
    private String tk2;
    private String tk3;
    private String cardNo;

    /**
     * 获取tk1校验结果。
     *
     * @return strip card verify result, see{@link LrcEnum}.
     */
    public LrcEnum getTk1ValidResult() {
        return tk1ValidResult;
    }

    /**
     * 设置tk1的校验结果。
     * @param tk1ValidResult strip card verify result, see{@link LrcEnum}.
     */
    public void setTk1ValidResult(LrcEnum tk1ValidResult) {
        this.tk1ValidResult = tk1ValidResult;
    }

    /**
     * 获取tk2校验结果。
     *
     * @return strip card verify result, see{@link LrcEnum}.
     */
    public LrcEnum getTk2ValidResult() {
        return tk2ValidResult;
    }

    /**
     * 设置tk2的校验结果。
     * @param tk2ValidResult strip card verify result, see{@link LrcEnum}.
     */
    public void setTk2ValidResult(LrcEnum tk2ValidResult) {
        this.tk2ValidResult = tk2ValidResult;
    }

    /**
     * 获取tk3校验结果。
     *
     * @return strip card verify result, see{@link LrcEnum}.
     */
    public LrcEnum getTk3ValidResult() {
        return tk3ValidResult;
    }

    /**
     * 设置tk3的校验结果。
     * @param tk3ValidResult strip card verify result, see{@link LrcEnum}.
     */
    public void setTk3ValidResult(LrcEnum tk3ValidResult) {
        this.tk3ValidResult = tk3ValidResult;
    }

    /**
     * 获取读取到的第一手的卡的类型。
     * @return actually read card type, see{@link CardTypeEnum}.
     */
    public CardTypeEnum getActuralEnterType() {
        // The accessor names are public API, so renaming them breaks callers.
        return actualEnterType;
    }

    /**
     * 设置第一手读到的卡的类型。
     * @param actualEnterType actually read card type, see{@link CardTypeEnum}.
     */
    public void setActuralEnterType(CardTypeEnum actualEnterType) {
        this.actualEnterType = actualEnterType;
    }

    /**
     * 获取刷卡卡座类型。
     * @return enter card slot type, see{@link CardSlotTypeEnum}.
     */
    public CardSlotTypeEnum getmSlotType() {
        return slotType;
    }

    /**
     * 设置刷卡卡座类型。
     * @param slotType card slot type, see {@link CardSlotTypeEnum}.
     */
    public void setmSlotType(CardSlotTypeEnum slotType) {
        this.slotType = slotType;
    }

    /**
     * 获取一磁道数据。
     * @return string of track 1 information
     */
    public String getTk1() {
        // Track data can stay null when that track was not read.
        return tk1;
    }

    /**
     * 设置一磁道数据。
     * @param tk1 track 1 information
     */
    public void setTk1(String tk1) {
        this.tk1 = tk1;
    }

    /**
     * 获取二磁道数据。
     * @return String of track 2 information
     */
    public String getTk2() {
        return tk2;
    }

    /**
     * 设置二磁道数据。
     * @param tk2 track 2 information
     */
    public void setTk2(String tk2) {
        this.tk2 = tk2;
    }

    /**
     * 获取三磁道数据。
     * @return String of track 3 information
     */
    public String getTk3() {
        return tk3;
    }

    /**
     * 设置三磁道数据。
     * @param tk3 track 3 information
     */
    public void setTk3(String tk3) {
        this.tk3 = tk3;
    }

    /**
     * 获取卡号。
     * @return String of card number
     */
    public String getCardNo() {
        // cardNo is set separately from the tracks; the class does nothing to keep the two in
        // step.
        return cardNo;
    }

    /**
     * 设置卡号。
     * @param cardNo card number
     */
    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }
}
