/*
 * Loads the template argument as an HTML string, with basePath as the base URL so relative links
 * resolve against it; the JSON data is not used.
 */
package com.dorsaza.upos.sdk.printer.template;

import android.content.Context;

import org.json.JSONObject;

public class JsPrinterTemplate extends AbsPrinterTemplate {

	private static String basePath = "file:///android_asset/www/";

	public JsPrinterTemplate(Context context) {
		super(context);
	}

	@Override
	protected void renderHtml(String html, JSONObject json) {
		webView.loadDataWithBaseURL(basePath, html, "text/html", "utf-8", null);
	}

	public static void setBasePath(String basePath) {
		JsPrinterTemplate.basePath = basePath;
	}
}
