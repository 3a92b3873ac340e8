package com.dorsaza.upos.sdk.scanner.innerscanner.zxing.view;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

/**
 * Hands each possible result point the decoder finds to the viewfinder.
 */
public final class ViewfinderResultPointCallback implements ResultPointCallback {

	private final ViewfinderView viewfinderView;

	public ViewfinderResultPointCallback(ViewfinderView viewfinderView) {
		this.viewfinderView = viewfinderView;
	}

	@Override
	public void foundPossibleResultPoint(ResultPoint point) {
		// Runs on the decode thread; the point is drawn on the view's next onDraw.
		viewfinderView.addPossibleResultPoint(point);
	}
}
