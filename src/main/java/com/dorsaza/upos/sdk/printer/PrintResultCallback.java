/*
 * Receives the printing result through the OnPrintListenerStub that BitmapPrintCallback passes to
 * Printer.startPrint, and forwards the code unchanged to the OnPrintTemplateListener.
 */
package com.dorsaza.upos.sdk.printer;

import android.os.RemoteException;

import com.dorsaza.upos.sdk.utils.printer.OnPrintTemplateListener;
import com.dorsaza.upos.uapi.device.printer.OnPrintListenerStub;

class PrintResultCallback extends OnPrintListenerStub
{
    final BitmapPrintCallback owner;
    private final OnPrintTemplateListener listener;

    PrintResultCallback(BitmapPrintCallback owner, OnPrintTemplateListener listener)
    {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onPrintResult(int result) throws RemoteException {
        // Unlike startPrint's listener, this result is not reposted to the main thread, so the
        // listener runs on whichever thread invokes this method.
        listener.onPrint(result);
    }
}
