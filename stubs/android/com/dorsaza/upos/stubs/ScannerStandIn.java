// Stands in for the terminal's built-in barcode scanner (the device-service one, not the camera).
package com.dorsaza.upos.stubs;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.uapi.device.scanner.IScanListener;
import com.dorsaza.upos.uapi.device.scanner.ScannerStub;

/**
 * A scanner that reports the code presented to it (0 and its bytes), or -3 when none comes within
 * the scan's timeout. Results come from another thread.
 */
public class ScannerStandIn extends ScannerStub {
	public final Bundle params = new Bundle();
	private String code;
	private IScanListener scanning;

	/** Holds a code in front of the scanner: the running scan reports it, or else the next one. */
	public synchronized void present(String code) {
		this.code = code;
		notifyAll();
	}

	@Override
	public void initScanner(Bundle params) {
		this.params.putAll(params);
	}

	@Override
	public synchronized void startScan(final int timeoutMs, final IScanListener listener) {
		scanning = listener;
		notifyAll();
		new Thread(() -> scan(timeoutMs, listener)).start();
	}

	/** Ends the running scan without a result. */
	@Override
	public synchronized void stopScan() {
		scanning = null;
		notifyAll();
	}

	private void scan(int timeoutMs, IScanListener listener) {
		String found;
		long end = System.currentTimeMillis() + timeoutMs;
		long left;
		synchronized (this) {
			try {
				while (code == null && scanning == listener && (left = end - System.currentTimeMillis()) > 0) {
					wait(left);
				}
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			if (scanning != listener) {
				return;
			}
			scanning = null;
			found = code;
			code = null;
		}
		try {
			if (found != null) {
				listener.onScanResult(0, found.getBytes());
			} else {
				listener.onScanResult(-3, null);
			}
		} catch (RemoteException e) {
			Log.e("ScannerStandIn", "scan result with remote exception", e);
		}
	}
}
