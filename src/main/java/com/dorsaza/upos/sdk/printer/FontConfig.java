package com.dorsaza.upos.sdk.printer;

import com.dorsaza.upos.sdk.SdkEvent;

/**
 * 字体配置
 */
public class FontConfig implements SdkEvent{

    /** 字体大小、尺寸 */
    private FontSizeEnum size = FontSizeEnum.MIDDLE;

    /** 是否加粗 */
    private BoldEnum bold = BoldEnum.NOT_BOLD;

    /**
     * 获取字体大小
     * @return 字体大小
     */
    public FontSizeEnum getSize() {
        return size;
    }

    /**
     * 设置字体大小
     * @param size 字体大小
     */
    public void setSize(FontSizeEnum size) {
        // No null check is made here. Callers that need a size must handle a null value
        // themselves.
        this.size = size;
    }

    /**
     * 获取是否加粗
     * @return 是否加粗
     */
    public BoldEnum getBold() {
        return bold;
    }

    /**
     * 设置是否加粗
     * @param bold 是否加粗
     */
    public void setBold(BoldEnum bold) {
        this.bold = bold;
    }
}
