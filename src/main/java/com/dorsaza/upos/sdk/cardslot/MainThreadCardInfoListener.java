/*
 * Wraps a caller's OnCardInfoListener and reposts each onCardInfo call to the Android main thread
 * through a Handler bound to the main Looper. CardInfoDelivery reads the wrapped listener through
 * the package-private field.
 */
package com.dorsaza.upos.sdk.cardslot;

import android.os.Handler;
import android.os.Looper;

public class MainThreadCardInfoListener implements OnCardInfoListener {
    OnCardInfoListener listener;
    private Handler handler;

    public MainThreadCardInfoListener(OnCardInfoListener listener) {
        this.listener = listener;
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onCardInfo(int retCode, CardInfoEntity cardInfoEntity) {
        // deliver the callback on the main thread
        CardInfoDelivery deliver = new CardInfoDelivery(this, retCode, cardInfoEntity);
        handler.post(deliver);
    }
}
