/*
 * Receives the bitmap rendered for one template print request, loads it into the printer manager
 * of the PrinterUtils that created this handler, and starts printing with a PrintResultHandler so
 * the final status reaches this request's listener. If either call throws SdkException or
 * CallServiceException, the listener gets -2 instead and the bitmap is recycled here.
 */
package com.dorsaza.upos.sdk.utils.printer;

import android.graphics.Bitmap;

import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.sdk.exception.SdkException;
import com.dorsaza.upos.sdk.printer.template.OnBitmapListener;

class BitmapHandler
		implements OnBitmapListener
{
	final PrinterUtils utils;
	/** The listener of the request this handler was made for. */
	final OnPrintTemplateListener templateListener;

	BitmapHandler(PrinterUtils utils, OnPrintTemplateListener templateListener)
	{
		this.utils = utils;
		this.templateListener = templateListener;
	}

	@Override
	public void onGetBitmap(Bitmap bitmap)
	{
		try {
			this.utils.printerManager.setBitmap(bitmap);
			this.utils.printerManager.startPrint(new PrintResultHandler(this.templateListener));
		}
		catch (SdkException e)
		{
			e.printStackTrace();
			this.templateListener.onPrint(-2);
			if (bitmap != null && !bitmap.isRecycled())
			{
				bitmap.recycle();
				// Clears only the local parameter; the caller's reference to the recycled bitmap
				// is untouched.
				bitmap = null;
			}
		}
		catch (CallServiceException e) {

			e.printStackTrace();
			// Same handling as the SdkException branch: report -2 and free the bitmap.
			this.templateListener.onPrint(-2);
			if (bitmap != null && !bitmap.isRecycled())
			{
				bitmap.recycle();
				bitmap = null;
			}
		}
	}

}
