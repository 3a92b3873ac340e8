package com.dorsaza.upos.sdk.printer;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.RemoteException;

import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.printer.template.OnBitmapListener;
import com.dorsaza.upos.sdk.utils.printer.OnPrintTemplateListener;
import com.dorsaza.upos.uapi.device.printer.Printer;

class BitmapPrintCallback implements OnBitmapListener
{
    final PrinterManager manager;
    private final OnPrintTemplateListener listener;

    BitmapPrintCallback(PrinterManager manager, OnPrintTemplateListener listener)
    {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onGetBitmap(Bitmap bitmap)
    {
        // A failed render has no bitmap to print; -2 as PrinterUtils reports an unprintable bitmap.
        if (bitmap == null) {
            listener.onPrint(-2);
            return;
        }
        Bundle config = new Bundle();
        // Fixed settings for every rendered bitmap: gray level 50, with reverse turned on.
        config.putInt("graylevel", 50);
        config.putBoolean("reverse", true);

        try {
            // Assumes the main action is still connected. A null instance here throws a
            // NullPointerException rather than a RemoteException.
            Printer printer = MainAction.getInstance().getService().getPrinter();
            // The printer is initialized again before every print, and the config is set before
            // the image is appended.
            printer.initPrinter();
            printer.setConfig(config);
            printer.appendImage(bitmap);
            printer.startPrint(new PrintResultCallback(this, listener));
        } catch (RemoteException e) {
            // A remote failure is reported as -2, as for a bitmap that could not be printed.
            e.printStackTrace();
            listener.onPrint(-2);
        }
    }
}
