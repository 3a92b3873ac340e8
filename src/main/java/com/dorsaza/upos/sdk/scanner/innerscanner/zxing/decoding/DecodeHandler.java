/*
 * Handles decode requests on the decode thread's looper. A message with what 1 carries a preview
 * frame in obj and its width and height in arg1 and arg2. The reply goes to the handler given at
 * construction: what 3 with the Result and a cropped greyscale bitmap, or what 2 on failure.
 * CaptureHandler answers 2 by requesting another frame.
 */
package com.dorsaza.upos.sdk.scanner.innerscanner.zxing.decoding;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.dorsaza.upos.sdk.scanner.innerscanner.zxing.camera.CameraManager;
import com.dorsaza.upos.sdk.scanner.innerscanner.zxing.camera.PlanarYUVLuminanceSource;

import java.util.Hashtable;

final class DecodeHandler extends Handler {

	private static final String TAG = DecodeHandler.class.getSimpleName();

	private final MultiFormatReader multiFormatReader;
	private final Handler handler;

	@SuppressWarnings("unchecked")
	DecodeHandler(Handler handler,
			@SuppressWarnings("rawtypes") Hashtable hints) {
		multiFormatReader = new MultiFormatReader();
		// The hints set here apply to every decode this reader makes.
		multiFormatReader.setHints(hints);
		this.handler = handler;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 1: // decode
			decode((byte[]) message.obj, message.arg1, message.arg2);
			break;
		case 7: // quit
			// Quitting the looper ends this thread's message loop, so no decode runs after the
			// quit message.
			Looper.myLooper().quit();
			break;
		default:
			break;
		}
	}

	private void decode(byte[] data, int width, int height) {
		long start = System.currentTimeMillis();

		Result rawResult = null;

		// Rotate the frame by 90 degrees
		byte[] rotatedData = new byte[data.length];
		// Only the first width*height bytes are moved. Source row y becomes column height-1-y; for
		// example, with width 4 and height 2, pixel (0,0) lands at index 1.
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++)
				rotatedData[x * height + height - y - 1] = data[x + y * width];

		}
		// The width and height swap so the source matches the rotated layout.
		int tmp = width;
		width = height;
		height = tmp;

		PlanarYUVLuminanceSource source = CameraManager.get()
				.buildLuminanceSource(rotatedData, width, height);

		BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
		try {
			rawResult = multiFormatReader.decodeWithState(bitmap);
		} catch (ReaderException re) {
			// continue
		} finally {
			// The reader resets after every attempt, found or not, so no state carries into the
			// next frame.
			multiFormatReader.reset();
		}

		if (rawResult != null) {
			long end = System.currentTimeMillis();
			Log.d(TAG,
					"Found barcode (" + (end - start) + " ms):\n"
							+ rawResult.toString());
			Message message = Message.obtain(handler, 3,
					rawResult);
			Bundle bundle = new Bundle();
			bundle.putParcelable("barcode_bitmap",
					source.renderCroppedGreyscaleBitmap());
			message.setData(bundle);
			message.sendToTarget();
		} else {
			// A failed read sends no data, only the what code.
			Message message = Message.obtain(handler, 2);
			message.sendToTarget();
		}
	}

}
