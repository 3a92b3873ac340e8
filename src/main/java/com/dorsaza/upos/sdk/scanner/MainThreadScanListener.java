/*
 * Wraps an OnScanListener so each onScanResult is reposted to the main looper through a
 * ScanResultRunnable, letting results be reported from any thread.
 */
package com.dorsaza.upos.sdk.scanner;

import android.os.Handler;
import android.os.Looper;

public class MainThreadScanListener implements OnScanListener {

    OnScanListener listener;
	private Handler handler;

    public MainThreadScanListener(OnScanListener listener){
        this.listener = listener;
		handler = new Handler(Looper.getMainLooper());
	}
	
	@Override
	public void onScanResult(int resultCode, byte[] data) {
		handler.post(new ScanResultRunnable(this, resultCode, data));
	}
}
