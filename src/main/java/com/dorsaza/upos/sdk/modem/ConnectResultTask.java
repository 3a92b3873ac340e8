/*
 * Runnable holding one result code; run() hands it to the relay's wrapped listener on whichever
 * thread runs it.
 */
package com.dorsaza.upos.sdk.modem;

class ConnectResultTask implements Runnable {
    final ModemListenerRelay owner;
    private final int resultCode;

    ConnectResultTask(ModemListenerRelay owner, int resultCode) {
        this.owner = owner;
        this.resultCode = resultCode;
    }

    @Override
    public void run() {
        this.owner.listener.onConnectResult(this.resultCode);
    }
}
