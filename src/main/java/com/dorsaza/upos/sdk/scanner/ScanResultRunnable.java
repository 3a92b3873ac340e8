/*
 * Carries one scan result onto the main thread and, when run, passes resultCode and data unchanged
 * to the listener wrapped by MainThreadScanListener.
 */
package com.dorsaza.upos.sdk.scanner;

class ScanResultRunnable implements Runnable {

    final MainThreadScanListener owner;

    private final byte data[];

    private final int resultCode;

    ScanResultRunnable(MainThreadScanListener owner, int resultCode, byte data[])
    {
        this.owner = owner;
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public void run()
    {
        owner.listener.onScanResult(resultCode, data);
    }
}
