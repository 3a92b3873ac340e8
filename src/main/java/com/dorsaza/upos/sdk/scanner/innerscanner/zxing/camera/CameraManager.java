package com.dorsaza.upos.sdk.scanner.innerscanner.zxing.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import java.io.IOException;

/**
 * This object wraps the Camera service object and expects to be the only one talking to it. The
 * preview is shown in portrait, so the decode thread turns each frame by 90 degrees before
 * buildLuminanceSource crops it.
 */
public final class CameraManager {

	private static final String TAG = CameraManager.class.getSimpleName();

	/** The auto-focus loop waits this long before it asks for the next focus. */
	private static final long AUTO_FOCUS_INTERVAL_MS = 1500L;

	/**
	 * get returns null until init has run; neither method is synchronized.
	 */
	private static CameraManager cameraManager;

	private final Context context;
	private Camera camera;
	private boolean previewing;
	/** The preview frame size, as the camera delivers it (landscape). */
	private Point previewSize;
	private Point screenResolution;
	private Rect framingRect;

	/**
	 * Both callbacks are reused for every request, and each keeps only the latest handler.
	 */
	private final OneShotPreviewCallback previewCallback = new OneShotPreviewCallback();
	private final OneShotAutoFocusCallback autoFocusCallback = new OneShotAutoFocusCallback();

	/**
	 * Creates the single instance; later calls keep the first one.
	 */
	public static void init(Context context) {
		if (cameraManager == null) {
			cameraManager = new CameraManager(context);
		}
	}

	/**
	 * Returns the instance made by init.
	 */
	public static CameraManager get() {
		return cameraManager;
	}

	private CameraManager(Context context) {
		this.context = context;
	}

	/**
	 * Opens the camera and shows its preview on the given surface, turned to portrait.
	 * @throws IOException when no camera can be opened or the surface cannot take the preview
	 */
	public void openDriver(SurfaceHolder holder) throws IOException {
		// While a camera is open, further calls do nothing and the first surface stays.
		if (camera == null) {
			camera = Camera.open();
			// Camera.open returns null when the device has no back-facing camera.
			if (camera == null) {
				throw new IOException();
			}
			camera.setPreviewDisplay(holder);
			// This turns only what is drawn on screen; frames still arrive landscape, which is why
			// previewSize keeps the camera's order.
			camera.setDisplayOrientation(90);

			Camera.Size size = camera.getParameters().getPreviewSize();
			previewSize = new Point(size.width, size.height);
			screenResolution = new Point();
			((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
					.getSize(screenResolution);
			// A centred square of three quarters of the shorter screen side.
			int side = Math.min(screenResolution.x, screenResolution.y) * 3 / 4;
			// Example: a 720 x 1280 screen gives side 540, left 90 and top 370, so the rect is
			// (90, 370, 630, 910).
			int left = (screenResolution.x - side) / 2;
			int top = (screenResolution.y - side) / 2;
			framingRect = new Rect(left, top, left + side, top + side);
			Log.d(TAG, "preview " + previewSize + ", screen " + screenResolution + ", frame " + framingRect);
		}
	}

	/**
	 * Releases the camera; nothing happens when none is open.
	 */
	public void closeDriver() {
		if (camera != null) {
			camera.release();
			camera = null;
			// Clearing previewing lets startPreview run again after the next openDriver.
			previewing = false;
		}
	}

	/**
	 * Asks the camera hardware to begin drawing preview frames to the screen.
	 */
	public void startPreview() {
		if (camera != null && !previewing) {
			camera.startPreview();
			previewing = true;
		}
	}

	/**
	 * Tells the camera to stop drawing preview frames; pending frame and focus requests are
	 * dropped.
	 */
	public void stopPreview() {
		if (camera != null && previewing) {
			camera.stopPreview();
			// With the handlers cleared, a frame or focus answer that still arrives after the stop
			// is dropped.
			previewCallback.setHandler(null, 0);
			autoFocusCallback.setHandler(null, 0);
			previewing = false;
		}
	}

	/**
	 * A single preview frame is sent to the handler as message what, with arg1 and arg2 the frame
	 * width and height and obj the NV21 data.
	 */
	public void requestPreviewFrame(Handler handler, int what) {
		// While no preview runs the request is ignored, and no message is ever sent for it.
		if (camera != null && previewing) {
			previewCallback.setHandler(handler, what);
			camera.setOneShotPreviewCallback(previewCallback);
		}
	}

	/**
	 * Asks the camera to focus once; message what reaches the handler a little after focusing
	 * ends.
	 */
	public void requestAutoFocus(Handler handler, int what) {
		if (camera != null && previewing) {
			autoFocusCallback.setHandler(handler, what);
			camera.autoFocus(autoFocusCallback);
		}
	}

	/**
	 * The rectangle on screen where the barcode should be held; null until the camera is first
	 * opened.
	 */
	public Rect getFramingRect() {
		return framingRect;
	}

	/**
	 * Crops a frame that the decode thread has already turned to portrait (width is the preview
	 * height) to the framing rectangle, scaled from screen to frame coordinates.
	 */
	public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
		// The rect is null before openDriver, so this must only be called once the camera has been
		// opened.
		Rect rect = getFramingRect();
		// Example: with the 720 x 1280 screen above and a portrait frame of 480 x 640, left 90
		// becomes 60, right 630 becomes 420, top 370 becomes 185 and bottom 910 becomes 455.
		// Multiplying before dividing keeps the precision.
		int left = rect.left * width / screenResolution.x;
		int right = rect.right * width / screenResolution.x;
		int top = rect.top * height / screenResolution.y;
		int bottom = rect.bottom * height / screenResolution.y;
		return new PlanarYUVLuminanceSource(data, width, height, left, top, right - left, bottom - top);
	}

	/**
	 * Not static, as it reads the manager's previewSize.
	 */
	private final class OneShotPreviewCallback implements Camera.PreviewCallback {
		private Handler handler;
		private int what;

		void setHandler(Handler handler, int what) {
			this.handler = handler;
			this.what = what;
		}

		@Override
		public void onPreviewFrame(byte[] data, Camera camera) {
			if (handler != null) {
				// arg1 and arg2 are the landscape preview size, before the decode thread turns the
				// frame.
				handler.obtainMessage(what, previewSize.x, previewSize.y, data).sendToTarget();
				// Cleared after one frame, so each requestPreviewFrame yields at most one message.
				handler = null;
			}
		}
	}

	private static final class OneShotAutoFocusCallback implements Camera.AutoFocusCallback {
		private Handler handler;
		private int what;

		void setHandler(Handler handler, int what) {
			this.handler = handler;
			this.what = what;
		}

		@Override
		public void onAutoFocus(boolean success, Camera camera) {
			if (handler != null) {
				// obj is the Boolean success; the delay sets the pace of the focus loop.
				handler.sendMessageDelayed(handler.obtainMessage(what, success), AUTO_FOCUS_INTERVAL_MS);
				handler = null;
			}
		}
	}
}
