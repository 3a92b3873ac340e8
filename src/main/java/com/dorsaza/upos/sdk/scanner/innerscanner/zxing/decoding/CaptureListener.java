/*
 * Defines the callback that receives each successfully decoded barcode result.
 */
package com.dorsaza.upos.sdk.scanner.innerscanner.zxing.decoding;

import com.google.zxing.Result;

public interface CaptureListener {
	void decodeSuccess(Result result);
}
