package com.dorsaza.upos.sdk.cardslot;

import com.dorsaza.upos.sdk.SdkCallback;

/**
 * 读卡信息接口。
 */
public interface OnCardInfoListener extends SdkCallback {
    /**
     * The retCode values given to onCardInfo: 0 for success, 1 for failure.
     */
    int SUCCESS = 0x0;
    int FAILED = 0x1;

    /**
     * 监听回调。
     * @param retCode  event code, see {@link #SUCCESS} and {@link #FAILED}.
     * @param cardInfoEntity {@link CardInfoEntity}.
     */
    void onCardInfo(int retCode, CardInfoEntity cardInfoEntity);
}
