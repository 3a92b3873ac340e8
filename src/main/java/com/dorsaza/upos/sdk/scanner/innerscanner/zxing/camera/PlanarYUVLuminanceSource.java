/*
 * Gives ZXing the brightness bytes of a camera frame inside a crop rectangle, read in place from
 * the frame's Y plane. getRow and getMatrix copy rows out, and renderCroppedGreyscaleBitmap turns
 * them into a grey image.
 */
package com.dorsaza.upos.sdk.scanner.innerscanner.zxing.camera;

import android.graphics.Bitmap;

import com.google.zxing.LuminanceSource;

/**
 * The luminance (Y) plane of a YUV frame, cropped to a rectangle. Only the first dataWidth *
 * dataHeight bytes of the data are read.
 */
public final class PlanarYUVLuminanceSource extends LuminanceSource {

	private final byte[] yuvData;
	/**
	 * Row stride of the frame; each step down one row moves this many bytes.
	 */
	private final int dataWidth;
	private final int left;
	private final int top;

	public PlanarYUVLuminanceSource(byte[] yuvData, int dataWidth, int dataHeight, int left, int top,
			int width, int height) {
		super(width, height);
		this.yuvData = yuvData;
		this.dataWidth = dataWidth;
		this.left = left;
		this.top = top;
	}

	@Override
	public byte[] getRow(int y, byte[] row) {
		int width = getWidth();
		// The caller's buffer is reused when it is long enough; only its first width bytes are
		// overwritten.
		if (row == null || row.length < width) {
			row = new byte[width];
		}
		// E.g. top 100, left 60, dataWidth 480 and y 2 start at (2 + 100) * 480 + 60 = 49020.
		System.arraycopy(yuvData, (y + top) * dataWidth + left, row, 0, width);
		return row;
	}

	@Override
	public byte[] getMatrix() {
		int width = getWidth();
		int height = getHeight();
		byte[] matrix = new byte[width * height];
		int inputOffset = top * dataWidth + left;
		for (int y = 0; y < height; y++) {
			System.arraycopy(yuvData, inputOffset, matrix, y * width, width);
			inputOffset += dataWidth;
		}
		return matrix;
	}

	/**
	 * The cropped luminance as an opaque grey ARGB_8888 bitmap.
	 */
	public Bitmap renderCroppedGreyscaleBitmap() {
		int width = getWidth();
		int height = getHeight();
		int[] pixels = new int[width * height];
		int inputOffset = top * dataWidth + left;
		for (int y = 0; y < height; y++) {
			int outputOffset = y * width;
			for (int x = 0; x < width; x++) {
				// The mask stops bytes above 127 from turning negative.
				int grey = yuvData[inputOffset + x] & 0xff;
				// Multiplying by 0x010101 copies the grey byte into red, green and blue, e.g. 0x80
				// gives 0xFF808080.
				pixels[outputOffset + x] = 0xFF000000 | (grey * 0x00010101);
			}
			inputOffset += dataWidth;
		}
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		return bitmap;
	}
}
