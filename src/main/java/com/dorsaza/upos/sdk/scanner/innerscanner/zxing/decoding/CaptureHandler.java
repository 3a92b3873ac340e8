package com.dorsaza.upos.sdk.scanner.innerscanner.zxing.decoding;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.dorsaza.upos.sdk.scanner.innerscanner.zxing.camera.CameraManager;
import com.dorsaza.upos.sdk.scanner.innerscanner.zxing.view.ViewfinderResultPointCallback;
import com.dorsaza.upos.sdk.scanner.innerscanner.zxing.view.ViewfinderView;

import java.util.Vector;

/**
 * This class handles all the messaging which comprises the state machine for
 * capture.
 */
public final class CaptureHandler extends Handler {

	private static final String TAG = CaptureHandler.class.getSimpleName();

	private State state;
	private final DecodeThread decodeThread;
	private ViewfinderView viewfinderView;
	private CaptureListener captureListener;

	enum State {
		PREVIEW, SUCCESS, DONE
	}

	public CaptureHandler(ViewfinderView viewfinderView, CaptureListener captureListener, Vector<BarcodeFormat> decodeFormats,
			String characterSet) {
		this.viewfinderView = viewfinderView;
		this.captureListener = captureListener;
		decodeThread = new DecodeThread(this, decodeFormats, characterSet, new ViewfinderResultPointCallback(
				viewfinderView));
		decodeThread.start();
		// Starting in SUCCESS lets the restartPreviewAndDecode call below pass its guard and
		// switch to PREVIEW.
		state = State.SUCCESS;

		// Start ourselves capturing previews and decoding.
		CameraManager.get().startPreview();
		restartPreviewAndDecode();
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {

		case 8: // restart preview
			Log.d(TAG, "Got restart preview message");
			restartPreviewAndDecode();
			break;
		case 3: // decode succeeded
			Log.d(TAG, "Got decode succeeded message");
			// SUCCESS stops the auto-focus loop, and a later restart message (8) resumes scanning.
			// With no listener, the result is only logged.
			state = State.SUCCESS;
			Result result = (Result) message.obj;

			Log.d(TAG, "result text:" + result.getText());
			if (captureListener != null) {
				captureListener.decodeSuccess(result);
			}
			break;
		case 2: // decode failed: request another preview frame
			state = State.PREVIEW;
			// Back in PREVIEW, the auto-focus loop keeps running while message 1 asks the decode
			// thread for the next frame.
			CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), 1);
			break;
		case 6: // launch product query
			Log.d(TAG, "Got product query message");
			String url = (String) message.obj;

			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

			break;
		case 9: // return scan result
			Log.d(TAG, "Got return scan result message");
			break;
		case 0: // auto focus
			Log.d(TAG, "Got auto-focus message");
			// When one auto focus pass finishes, start another. This is the
			// closest thing to continuous AF.
			if (state == State.PREVIEW) {
				CameraManager.get().requestAutoFocus(this, 0);
			}
			break;
		default:
			break;
		}

	}

	public void quitSynchronously() {
		// DONE is set first, so auto-focus callbacks that arrive during shutdown do not re-arm
		// focus.
		state = State.DONE;
		CameraManager.get().stopPreview();
		// Ask the decode thread to quit
		Message quit = Message.obtain(decodeThread.getHandler(), 7);
		quit.sendToTarget();
		try {
			// Message 7 makes the decode thread's looper quit, and this waits for it. An interrupt
			// is ignored, so this can return before the thread ends.
			decodeThread.join();
		} catch (InterruptedException e) {
			// continue
		}

		// Be absolutely sure we don't send any queued up messages
		removeMessages(3);
		removeMessages(2);
	}

	private void restartPreviewAndDecode() {
		// This only acts from SUCCESS, so repeated restart messages while previewing do not queue
		// duplicate frame and focus requests.
		if (state == State.SUCCESS) {
			state = State.PREVIEW;
			CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), 1);
			CameraManager.get().requestAutoFocus(this, 0);
			viewfinderView.drawViewfinder();
		}
	}

}
