package com.dorsaza.upos.sdk.printer.template;

import android.graphics.Bitmap;

import com.dorsaza.upos.sdk.SdkCallback;

/**
 * Called with the rendered monochrome snapshot once the page height has been measured, or with
 * null when rendering failed.
 */
public interface OnBitmapListener extends SdkCallback {

	abstract void onGetBitmap(Bitmap bitmap);
}
