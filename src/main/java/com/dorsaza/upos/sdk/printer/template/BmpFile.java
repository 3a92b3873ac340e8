/*
 * Writes an uncompressed BMP with one bit per pixel and a two-colour palette, either into a byte
 * array (encode) or onto a file stream (writeToFile). Both paths call setPixels first, which
 * records the pixel data and size and derives fileSize and rowSize, then write the 14-byte file
 * header, the 40-byte info header with the palette, and the pixel rows. Errors are printed and
 * swallowed, so the output may be cut short.
 */
package com.dorsaza.upos.sdk.printer.template;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;

public class BmpFile {
	private static final int FILE_HEADER_SIZE = 14;
	private static final int INFO_HEADER_SIZE = 40;

	private byte[] signature = new byte[] { 'B', 'M' };
	private int fileSize = 0;
	private int reserved1 = 0;
	private int reserved2 = 0;
	/**
	 * 54 header bytes plus the 8-byte palette: pixels start at offset 62.
	 */
	private int dataOffset = (INFO_HEADER_SIZE + FILE_HEADER_SIZE + 8);
	private int headerSize = 40;
	private int width = 0;
	private int height = 0;
	private int planes = 1;
	private int bitCount = 1;
	private int compression = 0;
	private int imageSize = 0;
	private int xPixelsPerMeter = 0;
	private int yPixelsPerMeter = 0;
	private int colorsUsed = 2;
	private int colorsImportant = 2;
	/**
	 * Entries are stored blue, green, red, reserved: index 0 is black and index 1 white, so a 0
	 * bit is black.
	 */
	private byte[] palette = new byte[] { (byte) 0x00, 0x00, 0x00, (byte) 0xff /* color 1 */, (byte) 0xff, (byte) 0xff,
			(byte) 0xff, (byte) 0xff /* color 2 */};
	private byte[] pixelData;
	/**
	 * Bytes per row, padded to a multiple of 4.
	 */
	int rowSize = 0;

	public BmpFile(){
		super();
	}
	public void writeToFile(FileOutputStream fileOutputStream, byte[] pixelData, int width, int height) {
		try {
			// Exceptions are printed and ignored; the caller gets no sign of failure.
			writeBmp(fileOutputStream, pixelData, width, height);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public byte[] encode(byte[] pixelData, int width, int height) {
		ByteArrayOutputStream bao = null;
		try {
			setPixels(pixelData, width, height);
			 // The 64 bytes cover the 62-byte header.
			 bao = new ByteArrayOutputStream(64 + (rowSize) * height);
			writeFileHeader(bao);
			writeInfoHeader(bao);
			writePixels(bao);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(bao != null){
			return bao.toByteArray();
		}
		// Only reached if something threw before the stream was created.
		return null;
	}

	private void writeBmp(FileOutputStream fileOutputStream, byte[] pixelData, int width, int height) {
		try {
			setPixels(pixelData, width, height);
			writeFileHeader(fileOutputStream);
			writeInfoHeader(fileOutputStream);
			writePixels(fileOutputStream);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Must run before the header writers, which read fileSize, width and height from these fields;
	 * pixelData must hold at least rowSize*height bytes.
	 */
	private boolean setPixels(byte[] inPixelData, int width, int height) {

		this.pixelData = inPixelData;
		// e.g. width 382, height 10: rowSize 48 bytes and fileSize 14+40+8+480 = 542.
		fileSize = FILE_HEADER_SIZE + INFO_HEADER_SIZE + (colorsUsed * 4) + (((width) + 31) / 32 * 4) * (height);

		this.width = width;
		this.height = height;
		rowSize = ((bitCount * (width) + 31) / 32 * 4);

		return true;
	}

	private void writeFileHeader(FileOutputStream inFileStream) {
		try {
			inFileStream.write(signature);
			inFileStream.write(toIntBytes(fileSize));
			inFileStream.write(toShortBytes(reserved1));
			inFileStream.write(toShortBytes(reserved2));
			inFileStream.write(toIntBytes(dataOffset));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void writeInfoHeader(FileOutputStream fileOutputStream) {
		try {
			fileOutputStream.write(toIntBytes(headerSize));
			fileOutputStream.write(toIntBytes(width));
			fileOutputStream.write(toIntBytes(height));
			fileOutputStream.write(toShortBytes(planes));
			fileOutputStream.write(toShortBytes(bitCount));
			fileOutputStream.write(toIntBytes(compression));
			fileOutputStream.write(toIntBytes(imageSize));
			fileOutputStream.write(toIntBytes(xPixelsPerMeter));
			fileOutputStream.write(toIntBytes(yPixelsPerMeter));
			fileOutputStream.write(toIntBytes(colorsUsed));
			fileOutputStream.write(toIntBytes(colorsImportant));
			fileOutputStream.write(palette);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void writePixels(FileOutputStream fileOutputStream) {
		try {
			// BMP rows run bottom-up, so the last source row is written first.
			for (int idx = height; idx > 0; idx--) {
				for (int nIdx = (idx - 1) * rowSize; nIdx < (idx - 1) * rowSize + rowSize; nIdx++) {
					fileOutputStream.write(pixelData[nIdx] & 0xFF);
				}
			}

		} catch (Exception ioe) {
			Log.e("BMPFile", ioe.toString());
		}
	}

	private byte[] toShortBytes(int inputShort) {
		byte[] bytes = new byte[2];

		// Little-endian: low byte first.
		bytes[0] = (byte) (inputShort & 0x00FF);
		bytes[1] = (byte) ((inputShort >> 8) & 0x00FF);

		return bytes;
	}

	private byte[] toIntBytes(int inputInt) {
		byte[] bytes = new byte[4];

		// e.g. 542 (0x21E) becomes 1E 02 00 00.
		bytes[0] = (byte) (inputInt & 0x000000FF);
		bytes[1] = (byte) ((inputInt >> 8) & 0x000000FF);
		bytes[2] = (byte) ((inputInt >> 16) & 0x000000FF);
		bytes[3] = (byte) ((inputInt >> 24) & 0x000000FF);

		return bytes;
	}

	/**
	 * Same layout as the FileOutputStream overload, written into memory for encode.
	 */
	private void writeFileHeader(ByteArrayOutputStream inFileStream) {
		try {
			inFileStream.write(signature);
			inFileStream.write(toIntBytes(fileSize));
			inFileStream.write(toShortBytes(reserved1));
			inFileStream.write(toShortBytes(reserved2));
			inFileStream.write(toIntBytes(dataOffset));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void writeInfoHeader(ByteArrayOutputStream fileOutputStream) {
		try {
			fileOutputStream.write(toIntBytes(headerSize));
			fileOutputStream.write(toIntBytes(width));
			fileOutputStream.write(toIntBytes(height));
			fileOutputStream.write(toShortBytes(planes));
			fileOutputStream.write(toShortBytes(bitCount));
			fileOutputStream.write(toIntBytes(compression));
			fileOutputStream.write(toIntBytes(imageSize));
			fileOutputStream.write(toIntBytes(xPixelsPerMeter));
			fileOutputStream.write(toIntBytes(yPixelsPerMeter));
			fileOutputStream.write(toIntBytes(colorsUsed));
			fileOutputStream.write(toIntBytes(colorsImportant));
			fileOutputStream.write(palette);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private  void writePixels(ByteArrayOutputStream fileOutputStream) {
		try {
			// Same bottom-up order as the file version.
			for (int idx = this.height; idx > 0; idx--) {
				for (int nIdx = (idx - 1) * rowSize; nIdx < (idx - 1) * rowSize + rowSize; nIdx++) {
					fileOutputStream.write(pixelData[nIdx] & 0xFF);
				}
			}

		} catch (Exception ioe) {
			Log.e("BMPFile", ioe.toString());
		}
	}
}
