package com.dorsaza.upos.sdk.scanner.innerscanner.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import com.google.zxing.ResultPoint;
import com.dorsaza.upos.sdk.scanner.innerscanner.zxing.camera.CameraManager;

import java.util.ArrayList;
import java.util.List;

/**
 * This view is overlaid on top of the camera preview. It darkens the screen outside the framing
 * rectangle and draws a laser line and the possible result points. The colours are set here, as
 * the SDK has no resources.
 */
public final class ViewfinderView extends View {

	private static final long ANIMATION_DELAY = 100L;
	private static final int MASK_COLOR = 0x60000000;
	private static final int FRAME_COLOR = 0xFFFFFFFF;
	private static final int LASER_COLOR = 0xFFFF0000;
	private static final int RESULT_POINT_COLOR = 0xC0FFFF00;
	/**
	 * One step per draw: eight steps at 100 ms give one pulse every 0.8 s.
	 */
	private static final int[] LASER_ALPHA = {0, 64, 128, 192, 255, 192, 128, 64};

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int laserAlphaIndex;
	/** Filled on the decode thread and drawn on the main thread. */
	private List<ResultPoint> possibleResultPoints = new ArrayList<ResultPoint>(5);

	public ViewfinderView(Context context) {
		super(context);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// CameraManager.init must have run, or get returns null here.
		Rect frame = CameraManager.get().getFramingRect();
		if (frame == null) {
			// Before the camera opens nothing is drawn, and no redraw is scheduled until
			// drawViewfinder is called.
			return;
		}
		int width = getWidth();
		int height = getHeight();

		// Darken everything outside the framing rect
		paint.setColor(MASK_COLOR);
		canvas.drawRect(0, 0, width, frame.top, paint);
		// The mask starts one pixel past right and bottom, so those edges count as inside the
		// frame.
		canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
		canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
		canvas.drawRect(0, frame.bottom + 1, width, height, paint);

		// A two pixel border round the framing rect
		paint.setColor(FRAME_COLOR);
		canvas.drawRect(frame.left, frame.top, frame.right + 1, frame.top + 2, paint);
		canvas.drawRect(frame.left, frame.top + 2, frame.left + 2, frame.bottom - 1, paint);
		canvas.drawRect(frame.right - 1, frame.top, frame.right + 1, frame.bottom - 1, paint);
		canvas.drawRect(frame.left, frame.bottom - 1, frame.right + 1, frame.bottom + 1, paint);

		// A pulsing red line through the middle
		paint.setColor(LASER_COLOR);
		paint.setAlpha(LASER_ALPHA[laserAlphaIndex]);
		// Wraps to 0 after the eighth step.
		laserAlphaIndex = (laserAlphaIndex + 1) % LASER_ALPHA.length;
		// Example: top 370 and height 540 give middle 640, and the line covers rows 639 to 641.
		int middle = frame.height() / 2 + frame.top;
		canvas.drawRect(frame.left + 2, middle - 1, frame.right - 1, middle + 2, paint);

		List<ResultPoint> points;
		// Swapping in a new list keeps the lock short: the decode thread can add to it while the
		// old one is drawn, and each point is drawn once.
		synchronized (this) {
			points = possibleResultPoints;
			possibleResultPoints = new ArrayList<ResultPoint>(5);
		}
		paint.setColor(RESULT_POINT_COLOR);
		for (ResultPoint point : points) {
			// Points are placed relative to the frame's top-left corner.
			canvas.drawCircle(frame.left + point.getX(), frame.top + point.getY(), 6.0f, paint);
		}

		// Only the framing rect is redrawn for the animation
		postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
	}

	/**
	 * Asks for the viewfinder to be drawn again.
	 */
	public void drawViewfinder() {
		invalidate();
	}

	/**
	 * Called on the decode thread with a point the decoder has found.
	 */
	public synchronized void addPossibleResultPoint(ResultPoint point) {
		possibleResultPoints.add(point);
	}
}
