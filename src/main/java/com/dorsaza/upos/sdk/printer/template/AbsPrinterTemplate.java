/*
 * Renders an HTML template offscreen in a WebView so it can be turned into a printable bitmap.
 * getBitmap builds a fresh WebView and BitmapPrinter, then the subclass's renderHtml loads the
 * page. PageFinishedClient later posts checkMessage to handler, and ContentHeightHandler reads
 * webView, density, renderer and retryCount from this object to size the view and start the
 * snapshot. The context must be an Activity, because the view is attached to its window's decor
 * view.
 */
package com.dorsaza.upos.sdk.printer.template;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.dorsaza.upos.sdk.exception.SdkException;

import org.json.JSONObject;

public abstract class AbsPrinterTemplate implements PrinterTemplate {
	private static final String LOG_TAG = "AbsPrinterTemplate";
	protected WebView webView;
	private Context context;
	/**
	 * Static, so it holds the decor view of whichever Activity was used last and is shared by all
	 * instances.
	 */
	public static FrameLayout frameLayout;
	BitmapPrinter renderer;
    float density = 0.0f;
    static int checkMessage = 1;
    /**
     * Milliseconds between height checks; retryCount counts checks that found no content and is
     * reset once a size is found.
     */
    int retryDelay = 50;
	int retryCount = 0;
	Handler handler = new ContentHeightHandler(this);

	/**
	 * Acquires the wake lock and releases it at once, so the screen is only switched on, not kept
	 * on.
	 */
	public void wakeScreen(Context context){
		PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
		PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP , "bright"); //点亮屏幕
		wl.acquire();  //点亮屏幕
		wl.release();  //任务结束后释放
	}
	public AbsPrinterTemplate(Context context) {
		this.context = context;
	}

	@Override
	public void getBitmap(String tpl_file_path, JSONObject data, int width, int height, OnBitmapListener listener) throws SdkException{
		// data may be null; only the path and listener are checked.
		if (tpl_file_path == null || listener== null) {
			Log.e(LOG_TAG, "text is " + tpl_file_path + ", listener is " + listener);
			throw new SdkException();
		}
		
		// Must run before renderHtml, which loads into the webView field set here.
		setupWebView(width, height, listener);
		renderHtml(tpl_file_path, data);
	}
	
	protected abstract void renderHtml(String tpl_file_path, JSONObject data);



	private void setupWebView(int width, int height, OnBitmapListener listener) {
		renderer = BitmapPrinter.getInstance();
		// A width of 0 or less falls back to 382 for the margin.
		int margin = width > 0 ? width : 382;
		density = context.getResources().getDisplayMetrics().density;
		// the view is sized from the requested width, not from the defaulted margin
		webView = createWebView((int)(width * density), height);
		renderer.setMargin(margin);
		renderer.setWebView(webView);
		renderer.setListener(listener);
		webView.setWebViewClient(new PageFinishedClient(this));
		webView.setWebChromeClient(new ProgressChromeClient(this));
		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.getSettings().setDefaultTextEncodingName("utf-8");
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		
	}
	
	private WebView createWebView(int width, int height) {
		WebView webView = new WebView(context);
		FrameLayout.LayoutParams lp;
		
		// Widths here are already scaled by density, while the 382 fallback is in raw pixels; a
		// missing height leaves WRAP_CONTENT until ContentHeightHandler sets the measured one.
		if (width > 0 && height > 0) {
			lp = new FrameLayout.LayoutParams(width, height);
		} else if (width > 0){
			lp = new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT);
		} else if (height > 0) {
			lp = new FrameLayout.LayoutParams(382, height);
		} else {
			lp = new FrameLayout.LayoutParams(382, FrameLayout.LayoutParams.WRAP_CONTENT);
		}
		

		lp.setMargins(2, 180, 0, 0);
		webView.setLayoutParams(lp);
		webView.setVisibility(View.INVISIBLE);

		frameLayout = (FrameLayout) ((Activity)context).getWindow().getDecorView();
		frameLayout.addView(webView);
		return  webView;
	}
}
