/*
 * Carries one status value captured at post time and, when the main-thread Handler runs it,
 * forwards that value to the listener wrapped by its MainThreadStatusListener.
 */
package com.dorsaza.upos.sdk.system;

class StatusPostRunnable implements Runnable {

    final MainThreadStatusListener outer;
    private final int status;

    StatusPostRunnable(MainThreadStatusListener outer, int status) {
        this.outer = outer;
        this.status = status;
    }

    @Override
    public void run() {
        outer.listener.onStatus(this.status);
    }
}
