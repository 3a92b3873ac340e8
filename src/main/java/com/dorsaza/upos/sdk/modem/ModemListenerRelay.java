/*
 * Wraps a dial listener and reposts each connection result onto the Android main thread through a
 * Handler.
 */
package com.dorsaza.upos.sdk.modem;

import android.os.Handler;
import android.os.Looper;

public class ModemListenerRelay implements OnModemDialListener{
    OnModemDialListener listener;

    private Handler handler;

    public ModemListenerRelay(OnModemDialListener listener) {
        this.listener = listener;
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onConnectResult(int result) {
        // Returns at once; ConnectResultTask calls the wrapped listener later.
        handler.post(new ConnectResultTask(this, result));
    }
}
