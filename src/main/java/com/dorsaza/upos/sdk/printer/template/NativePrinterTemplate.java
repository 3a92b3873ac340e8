/*
 * Treats the template argument as a file name under baseUrl, adds .html and passes the JSON,
 * URL-encoded, as the data query parameter.
 */
package com.dorsaza.upos.sdk.printer.template;

import android.content.Context;
import android.util.Log;

import java.net.URLEncoder;

import org.json.JSONObject;

public class NativePrinterTemplate extends AbsPrinterTemplate {

	private static final String TAG = "NativePrinterTemplate";
	private static String baseUrl = "file:///android_asset/templates/";

	public NativePrinterTemplate(Context context) {
		super(context);
	}

	@Override
	protected void renderHtml(String tpl_name_path, JSONObject json) {
		StringBuilder paramBuilder = new StringBuilder();
		if (json != null) {
			String data = URLEncoder.encode(json.toString());
			paramBuilder.append("?data=" + data);
		}

		// e.g. name sales_slip with data {"a":1} gives baseUrl +
		// sales_slip.html?data=%7B%22a%22%3A1%7D.
		String url = baseUrl + URLEncoder.encode(tpl_name_path) + ".html" + paramBuilder;
		Log.d(TAG, "url: " + url);

		webView.loadUrl(url);
	}

	/**
	 * Static, so it changes later loads for all instances.
	 */
	public static void setBaseUrl(String baseUrl) {
		NativePrinterTemplate.baseUrl = baseUrl;
	}
}
