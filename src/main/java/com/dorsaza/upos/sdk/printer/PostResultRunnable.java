/*
 * Carries one result code to the main thread, where run hands it to the listener wrapped by
 * MainThreadResultListener.
 */
package com.dorsaza.upos.sdk.printer;

class PostResultRunnable implements Runnable
{
    private final int result;
    final MainThreadResultListener outer;

    PostResultRunnable(MainThreadResultListener listener, int result) {
        outer = listener;
        this.result = result;
    }

    @Override
    public void run() {
        outer.listener.onPrintResult(result);
    }
}
