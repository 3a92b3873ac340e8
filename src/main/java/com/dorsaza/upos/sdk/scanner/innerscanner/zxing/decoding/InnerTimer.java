package com.dorsaza.upos.sdk.scanner.innerscanner.zxing.decoding;

import android.os.Handler;
import android.os.Looper;

/**
 * A one-shot timer on the main looper: after start, onTimeOut is called once when the time is up,
 * unless shutdown ran first.
 */
public class InnerTimer {

	/**
	 * Told once when the time is up.
	 */
	public interface TimeOutListener {
		void onTimeOut();
	}

	/**
	 * Bound to the main looper, so onTimeOut runs on the UI thread whichever thread calls start.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final TimeOutListener listener;
	private final int timeOutMs;

	private final Runnable timeOutRunnable = new Runnable() {
		@Override
		public void run() {
			listener.onTimeOut();
		}
	};

	public InnerTimer(TimeOutListener listener, int timeOutMs) {
		this.listener = listener;
		this.timeOutMs = timeOutMs;
	}

	public void start() {
		// Each call posts again; two starts without shutdown call onTimeOut twice.
		handler.postDelayed(timeOutRunnable, timeOutMs);
	}

	/**
	 * Cancels the timer; onTimeOut is not called afterwards.
	 */
	public void shutdown() {
		// Removes every pending post; does nothing when none is pending.
		handler.removeCallbacks(timeOutRunnable);
	}
}
