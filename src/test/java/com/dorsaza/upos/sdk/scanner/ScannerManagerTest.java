package com.dorsaza.upos.sdk.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.dorsaza.upos.Terminal;
import com.dorsaza.upos.stubs.DeviceServiceStandIn;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScannerManagerTest.CameraInHand.class)
public class ScannerManagerTest {

	/** Robolectric's camera, keeping the one last opened so a test can show it a frame. */
	@Implements(Camera.class)
	public static class CameraInHand extends ShadowCamera {
		/**
		 * Static because Camera.open is static; it keeps the last camera so a test can hand a
		 * frame to its preview callback.
		 */
		static Camera opened;

		@Implementation
		protected static Camera open() {
			return opened = ShadowCamera.open();
		}
	}

	/** Windows as on a device where the app lacks the overlay permission: a system-alert window is refused. */
	@Implements(className = "android.view.WindowManagerImpl", isInAndroidSdk = false)
	public static class OverlayRefused extends ShadowWindowManagerImpl {
		@Implementation
		@Override
		public void addView(View view, ViewGroup.LayoutParams params) {
			// Thrown from addView as on a device that refuses the overlay; the scanner has to end
			// the scan itself.
			throw new WindowManager.BadTokenException("permission denied for window type 2003");
		}
	}

	private final List<String> results = new CopyOnWriteArrayList<>();

	/** Keeps "code:text" of each result delivered on the main thread. */
	private final OnScanListener listener = (code, data) -> results.add(
			Looper.myLooper() == Looper.getMainLooper() ? code + ":" + (data == null ? "" : new String(data)) : "off main");

	/** Logs in and has the scanner use the camera. */
	private static ScannerManager camera() throws Exception {
		Terminal.login();
		ScannerManager scanner = new ScannerManager();
		scanner.initContext(RuntimeEnvironment.getApplication());
		Bundle params = new Bundle();
		// false selects the camera; deviceScannerReportsCode passes true for the terminal's
		// scanner.
		params.putBoolean("useFrontCcd", false);
		scanner.initScanner(params);
		return scanner;
	}

	/** The camera overlay windows now shown. */
	private static List<View> overlays() {
		// The overlay is added and removed through posts to the main looper, so these are run
		// before the views are read.
		shadowOf(Looper.getMainLooper()).idle();
		WindowManager windows = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
		return ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews();
	}

	/** The code the terminal's scanner reads reaches the listener; stopScan ends a scan without a result. */
	@Test
	public void deviceScannerReportsCode() throws Exception {
		DeviceServiceStandIn service = Terminal.login();
		ScannerManager scanner = new ScannerManager();
		Bundle params = new Bundle();
		params.putBoolean("useFrontCcd", true);
		params.putInt("mode", 2);
		scanner.initScanner(params);
		// The mode reaches the service unchanged.
		assertEquals(2, service.scanner.params.getInt("mode"));
		scanner.startScan(60000, listener);
		service.scanner.present("6901234567892");
		Terminal.waitFor(() -> !results.isEmpty());
		assertEquals("0:6901234567892", results.get(0));

		scanner.startScan(60000, listener);
		scanner.stopScan();
		service.scanner.present("4006381333931");
		// Leaves time for a stray result to arrive and be posted, so the count of 1 proves the
		// stopped scan got nothing.
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, results.size());
	}

	/** A QR code in a camera preview frame is decoded by zxing and reported as (0, text). */
	@Test
	public void cameraScannerDecodesQrCode() throws Exception {
		ScannerManager scanner = camera();
		scanner.startScan(60000, listener);
		SurfaceView surface = (SurfaceView) ((ViewGroup) overlays().get(0)).getChildAt(0);
		// Robolectric never creates the surface, so its callbacks are run by hand as a device
		// would run them.
		for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(surface.getHolder());
		}
		// A 640x480 NV21 preview frame, the QR code drawn in the middle of its Y plane.
		int width = 640;
		int height = 480;
		// NV21 is a w*h Y plane followed by w*h/2 bytes of interleaved chroma: 640*480*3/2 =
		// 460800 bytes. 128 leaves the chroma neutral.
		byte[] frame = new byte[width * height * 3 / 2];
		Arrays.fill(frame, (byte) 128);
		BitMatrix qr = new QRCodeWriter().encode("PAY-20240101-0001", BarcodeFormat.QR_CODE, 240, 240);
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				// The 240x240 code starts at x = (640-240)/2 = 200 and y = (480-240)/2 = 120. Only
				// the Y plane, the first 307200 bytes, is drawn: 0 for black, 255 for white.
				int qx = x - (width - 240) / 2;
				int qy = y - (height - 240) / 2;
				boolean black = qx >= 0 && qx < 240 && qy >= 0 && qy < 240 && qr.get(qx, qy);
				frame[y * width + x] = (byte) (black ? 0 : 255);
			}
		}
		shadowOf(CameraInHand.opened).invokePreviewCallback(frame);
		Terminal.waitFor(() -> !results.isEmpty());

		assertEquals("[0:PAY-20240101-0001]", results.toString());
		// The overlay is gone once a result has been given.
		assertTrue(overlays().isEmpty());
	}

	/** The camera scan ends with -3 on timeout and -4 on the back button; stopScan ends it silently. */
	@Test
	public void cameraScanTimesOutOrIsCancelled() throws Exception {
		ScannerManager scanner = camera();
		scanner.startScan(1000, listener);
		overlays();
		// Exactly the 1000 ms timeout passes, which ends the first scan with -3.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		scanner.startScan(1000, listener);
		((ViewGroup) overlays().get(0)).getChildAt(2).performClick();
		scanner.startScan(1000, listener);
		overlays();
		scanner.stopScan();
		// 2000 ms runs past the third scan's timeout, so the missing -3 after stopScan shows its
		// timer was cancelled.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));

		assertEquals("[-3:, -4:]", results.toString());
		assertTrue(overlays().isEmpty());
	}

	/** Without the overlay permission, the scan ends as cancelled (-4), and the next one may start. */
	@Test
	@Config(shadows = OverlayRefused.class)
	public void refusedOverlayEndsTheScan() throws Exception {
		ScannerManager scanner = camera();
		scanner.startScan(1000, listener);
		shadowOf(Looper.getMainLooper()).idle();
		// The second start is accepted, so the refused overlay did not leave the scanner busy.
		scanner.startScan(1000, listener);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));

		assertEquals("[-4:, -4:]", results.toString());
	}
}
