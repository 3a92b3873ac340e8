/*
 * Wraps an OnPrintResultListener so that each result, whatever thread reports it, is posted to the
 * main looper. There a PostResultRunnable passes the same code to the wrapped listener.
 */
package com.dorsaza.upos.sdk.printer;

import android.os.Handler;
import android.os.Looper;

public class MainThreadResultListener implements OnPrintResultListener
{
    private Handler handler;
    OnPrintResultListener listener;

    public MainThreadResultListener(OnPrintResultListener listener) {
        this.listener = listener;
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onPrintResult(int results) {
        handler.post(new PostResultRunnable(this, results));
    }
}
