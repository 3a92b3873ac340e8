/*
 * Runnable holding one card-read result. When MainThreadCardInfoListener's main-thread Handler
 * runs it, it forwards the code and entity unchanged to the wrapped listener.
 */
package com.dorsaza.upos.sdk.cardslot;

class CardInfoDelivery implements Runnable {

    final MainThreadCardInfoListener owner;
    private final int retCode;
    private final CardInfoEntity cardInfoEntity;

    CardInfoDelivery(MainThreadCardInfoListener owner, int retCode, CardInfoEntity cardInfoEntity) {
        this.owner = owner;
        this.retCode = retCode;
        this.cardInfoEntity = cardInfoEntity;
    }

    @Override
    public void run() {
        this.owner.listener.onCardInfo(this.retCode, this.cardInfoEntity);
    }
}
