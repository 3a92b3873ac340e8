/*
 * Adapts an OnServiceStatusListener so that each onStatus call, from any thread, is posted to a
 * main-Looper Handler, which then calls the wrapped listener.
 */
package com.dorsaza.upos.sdk.system;

import android.os.Handler;
import android.os.Looper;

public class MainThreadStatusListener implements OnServiceStatusListener {
    private Handler handler;
    /**
     * Package-private so StatusPostRunnable can reach the wrapped listener.
     */
    OnServiceStatusListener listener;

    public MainThreadStatusListener(OnServiceStatusListener listener) {
        this.listener = listener;
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onStatus(int status) {
        this.handler.post(new StatusPostRunnable(this, status));
    }

}
