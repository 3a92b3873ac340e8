// Stands in for the WebView's page renderer, which under Robolectric neither finishes a page nor draws it.
package com.dorsaza.upos.stubs;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.graphics.Canvas;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A WebView shadow that loads a page's visible text (HTML from loadDataWithBaseURL, or a
 * file:///android_asset/ page from loadUrl, whose "data" query fields it shows as the template
 * pages' script does, a line "key value" each; other URLs load blank), finishes the load through
 * the clients, sizes the view to the text (16 CSS px type at the view's width) and draws it in
 * black on white within the view's bounds. Register it with {@code @Config(shadows =
 * WebViewStandIn.class)}; drawn pixels need {@code @GraphicsMode(NATIVE)}, and the view is laid out
 * only in a shown Activity (e.g. {@code Robolectric.buildActivity(..).setup()}).
 */
@Implements(WebView.class)
public class WebViewStandIn extends ShadowWebView {
	private static final String ASSETS = "file:///android_asset/";
	private static final Pattern HIDDEN = Pattern.compile("(?is)<(head|script|style)\\b.*?</\\1\\s*>");
	private static final Pattern DATA = Pattern.compile("[?&]data=([^&]*)");

	@RealObject
	private WebView view;
	private volatile CharSequence page = "";

	@ForType(View.class)
	interface ViewReflector {
		@Direct
		boolean setFrame(int left, int top, int right, int bottom);

		void setMeasuredDimension(int measuredWidth, int measuredHeight);
	}

	@Implementation
	protected void loadUrl(String url) {
		SpannableStringBuilder text = new SpannableStringBuilder();
		if (url.startsWith(ASSETS)) {
			int query = url.indexOf('?');
			String name = url.substring(ASSETS.length(), query < 0 ? url.length() : query);
			try (InputStream in = view.getContext().getAssets().open(URLDecoder.decode(name, "UTF-8"))) {
				text.append(visible(new String(in.readAllBytes(), "UTF-8")));
				Matcher data = DATA.matcher(url);
				if (data.find()) {
					JSONObject fields = new JSONObject(URLDecoder.decode(data.group(1), "UTF-8"));
					for (Iterator<String> keys = fields.keys(); keys.hasNext();) {
						String key = keys.next();
						text.append('\n').append(key).append(' ').append(String.valueOf(fields.get(key)));
					}
				}
			} catch (IOException | JSONException e) {
				// A missing asset or a malformed data query throws here, unlike a WebView, which
				// reports load errors to its client and does not throw.
				throw new IllegalArgumentException("cannot load " + url, e);
			}
		}
		show(text);
		super.loadUrl(url);
	}

	@Implementation
	protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
		show(visible(data));
		super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
	}

	/** The CSS px height of the page laid out at the view's width; 0 before the view has a width. */
	@Implementation
	protected int getContentHeight() {
		int width = view.getWidth();
		return width > 0 ? (int) Math.ceil(layout(width).getHeight() / density()) : 0;
	}

	@Implementation
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = View.getDefaultSize(0, widthMeasureSpec);
		int height = View.resolveSize(layout(width).getHeight(), heightMeasureSpec);
		reflector(ViewReflector.class, view).setMeasuredDimension(width, height);
	}

	@Implementation
	protected boolean setFrame(int left, int top, int right, int bottom) {
		return reflector(ViewReflector.class, view).setFrame(left, top, right, bottom);
	}

	@Implementation
	protected void onDraw(Canvas canvas) {
		canvas.save();
		canvas.clipRect(0, 0, view.getWidth(), view.getHeight());
		canvas.drawColor(Color.WHITE);
		layout(view.getWidth()).draw(canvas);
		canvas.restore();
	}

	/** Takes the page, has the clients told it finished, and lays the view out again for its size. */
	private void show(CharSequence text) {
		page = text;
		// The clients hear of the finished load before loadUrl returns, unlike a WebView, which
		// loads asynchronously and tells them later.
		performSuccessfulPageLoadClientCallbacks();
		view.requestLayout();
	}

	/** The text a browser shows of the HTML: no head, scripts or styles; trailing blank lines dropped. */
	private static SpannableStringBuilder visible(String html) {
		SpannableStringBuilder text = new SpannableStringBuilder(
				Html.fromHtml(HIDDEN.matcher(html).replaceAll(""), Html.FROM_HTML_MODE_LEGACY));
		while (text.length() > 0 && Character.isWhitespace(text.charAt(text.length() - 1))) {
			text.delete(text.length() - 1, text.length());
		}
		return text;
	}

	private StaticLayout layout(int width) {
		TextPaint paint = new TextPaint();
		paint.setColor(Color.BLACK);
		paint.setTextSize(16 * density());
		return StaticLayout.Builder.obtain(page, 0, page.length(), paint, width).build();
	}

	private float density() {
		return view.getResources().getDisplayMetrics().density;
	}
}
