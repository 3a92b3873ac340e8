/*
 * Contract for rendering a template with JSON data into a bitmap handed to an OnBitmapListener;
 * the two constants are template names.
 */
package com.dorsaza.upos.sdk.printer.template;

import com.dorsaza.upos.sdk.SdkCallback;
import com.dorsaza.upos.sdk.exception.SdkException;

import org.json.JSONObject;

public interface PrinterTemplate extends SdkCallback {
	
	public static String SALES_SLIP_TPL = "sales_slip";
	
	public static String SETTLEMENT_TPL = "settlement";

	abstract  void getBitmap(String tpl_file_path, JSONObject data, int width, int height, OnBitmapListener listener) throws SdkException;
}
