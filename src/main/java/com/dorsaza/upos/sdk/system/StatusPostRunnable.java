package com.dorsaza.upos.sdk.system;

/**
 * Carries one status value to the wrapped listener. The value is captured at post time, so later
 * statuses cannot overwrite it.
 */
class StatusPostRunnable implements Runnable {

    final MainThreadStatusListener outer;
    private final int status;

    StatusPostRunnable(MainThreadStatusListener outer, int paramInt) {
        this.outer = outer;
        this.status = paramInt;
    }

    @Override
    public void run() {
        outer.listener.onStatus(this.status);
    }
}
