package com.dorsaza.upos.sdk.scanner.innerscanner.zxing.decoding;

import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ResultPointCallback;

import java.util.Hashtable;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

/**
 * This thread does all the heavy lifting of decoding the images. Its looper runs until the
 * DecodeHandler gets message 7.
 */
final class DecodeThread extends Thread {

	private final CaptureHandler captureHandler;
	private final Hashtable<DecodeHintType, Object> hints;
	/**
	 * Released once the DecodeHandler exists; getHandler blocks until then.
	 */
	private final CountDownLatch handlerInitLatch = new CountDownLatch(1);
	private Handler handler;

	/**
	 * Null formats or charset are left out of the hints, so all formats are tried.
	 */
	DecodeThread(CaptureHandler captureHandler, Vector<BarcodeFormat> decodeFormats, String characterSet,
			ResultPointCallback resultPointCallback) {
		this.captureHandler = captureHandler;
		// Room for the three hints at most.
		hints = new Hashtable<DecodeHintType, Object>(3);
		if (decodeFormats != null) {
			hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
		}
		if (characterSet != null) {
			hints.put(DecodeHintType.CHARACTER_SET, characterSet);
		}
		// Hashtable takes no null values, so resultPointCallback must not be null.
		hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, resultPointCallback);
	}

	/**
	 * Waits until the thread has made its handler.
	 */
	Handler getHandler() {
		try {
			handlerInitLatch.await();
		} catch (InterruptedException ie) {
			// continue
		}
		// After an interrupt the wait ends early, and handler may still be null.
		return handler;
	}

	@Override
	public void run() {
		// The looper must be prepared first, as the Handler binds to this thread's looper when
		// made.
		Looper.prepare();
		handler = new DecodeHandler(captureHandler, hints);
		handlerInitLatch.countDown();
		// Blocks here until the looper quits.
		Looper.loop();
	}
}
