package com.dorsaza.upos.sdk.printer;

import com.dorsaza.upos.sdk.SdkEvent;

/**
 * 走纸数量
 */
public class FeedCount implements SdkEvent {

    /** 单位 */
    private FeedUnitEnum unit = FeedUnitEnum.LINE;

    /**
     * Defaults to 0, and feedPaper returns without feeding paper when the count is 0.
     */
    private int num =0;

    /**
     * 获取单位
     * @return 单位
     */
    public FeedUnitEnum getUnit() {
        return unit;
    }

    /**
     * 设置单位
     * @param unit 单位
     */
    public void setUnit(FeedUnitEnum unit) {
        this.unit = unit;
    }

    /**
     * 获取数量
     * @return 数量
     */
    public int getNum() {
        return num;
    }

    /**
     * 设置数量
     * @param num 数量
     */
    public void setNum(int num) {
        this.num = num;
    }
}
