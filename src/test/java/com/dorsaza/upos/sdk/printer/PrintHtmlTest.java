package com.dorsaza.upos.sdk.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.dorsaza.upos.Terminal;
import com.dorsaza.upos.sdk.utils.printer.PrinterUtils;
import com.dorsaza.upos.stubs.DeviceServiceStandIn;
import com.dorsaza.upos.stubs.WebViewStandIn;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WebViewStandIn.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrintHtmlTest {

	/**
	 * The printed bitmap's pixels are black or white only, the right half (past the short lines)
	 * is white, and the rows holding black form as many bands as the page has lines of text.
	 */
	private static void assertLines(Bitmap bitmap, int lines) {
		// A band is a run of rows that hold black. Only rising edges are counted, so text lines
		// must be parted by at least one all-white row.
		int bands = 0;
		boolean inBand = false;
		for (int y = 0; y < bitmap.getHeight(); y++) {
			boolean dark = false;
			for (int x = 0; x < bitmap.getWidth(); x++) {
				int pixel = bitmap.getPixel(x, y);
				// Any other value, such as a gray edge pixel, means the bitmap was not reduced to
				// black and white.
				assertTrue(pixel == Color.BLACK || pixel == Color.WHITE);
				assertTrue("dark at " + x + "," + y, pixel == Color.WHITE || x < bitmap.getWidth() / 2);
				dark |= pixel == Color.BLACK;
			}
			bands += dark && !inBand ? 1 : 0;
			inBand = dark;
		}
		assertEquals(lines, bands);
	}

	/** Prints the HTML text through PrinterManager in a shown activity; returns the printed bitmap. */
	private static Bitmap printHtml(String html) throws Exception {
		DeviceServiceStandIn service = Terminal.login();
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		PrinterManager printer = new PrinterManager();
		printer.initPrinter();
		// 1 is the "no result yet" mark; the awaited result is 0 on success.
		AtomicInteger result = new AtomicInteger(1);
		printer.setPrnTextToBitmap(activity, html, result::set);
		Terminal.waitFor(() -> result.get() != 1);

		assertEquals(0, result.get());
		// The first item of the first printed page is the rendered bitmap.
		return (Bitmap) service.printer.printed.get(0).items.get(0);
	}

	/** HTML text of four lines is rendered to a 1-bit bitmap, all four lines on it, and printed. */
	@Test
	public void printsHtmlTextAsBitmap() throws Exception {
		Bitmap bitmap = printHtml("<html><body>SALE<br>AMOUNT 12.50<br>CARD 6222<br>THANK YOU</body></html>");
		assertEquals(382, bitmap.getWidth());
		assertLines(bitmap, 4);
	}

	/**
	 * A page taller than the window is printed whole: all 20 lines, and no row wholly black (the
	 * right half of every row is white).
	 */
	@Test
	public void printsPageTallerThanWindow() throws Exception {
		StringBuilder html = new StringBuilder("<html><body>");
		for (int i = 1; i <= 20; i++) {
			html.append("Item ").append(i).append(" 1.00<br>");
		}
		Bitmap bitmap = printHtml(html.append("</body></html>").toString());
		// A count of 20 shows that no line past the window's height was dropped.
		assertLines(bitmap, 20);
	}

	/** A template page with the JSON data is printed at the asked width; the result comes on the main thread. */
	@Test
	public void printsTemplateWithData() throws Exception {
		DeviceServiceStandIn service = Terminal.login();
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		JSONObject data = new JSONObject().put("AMOUNT", "12.50").put("TERMINAL", "T0001");
		final int[] result = {1};
		final boolean[] onMain = {false};
		// 300 is the width the printed bitmap must have.
		new PrinterUtils().printTemplate(activity, -1, 300, data, "sales_slip", r -> {
			result[0] = r;
			onMain[0] = Looper.myLooper() == Looper.getMainLooper();
		});
		Terminal.waitFor(() -> result[0] != 1);

		assertEquals(0, result[0]);
		assertTrue(onMain[0]);
		Bitmap bitmap = (Bitmap) service.printer.printed.get(0).items.get(0);
		assertEquals(300, bitmap.getWidth());
		// The sales_slip template with this data renders as three lines.
		assertLines(bitmap, 3);
	}

	/** Two templates started on one PrinterUtils before either result: each caller gets its own result once. */
	@Test
	public void overlappingTemplatesEachAnswerTheirCaller() throws Exception {
		DeviceServiceStandIn service = Terminal.login();
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		PrinterUtils utils = new PrinterUtils();
		// Results may be added from other threads, hence the copy-on-write list.
		List<String> results = new CopyOnWriteArrayList<>();
		utils.printTemplate(activity, new JSONObject().put("AMOUNT", "1.00"), "sales_slip", r -> results.add("first " + r));
		utils.printTemplate(activity, new JSONObject().put("AMOUNT", "2.00"), "settlement", r -> results.add("second " + r));
		Terminal.waitFor(() -> results.size() == 2);

		// Sorted because the two prints may finish in either order; equality also proves each
		// callback ran only once.
		assertEquals(Arrays.asList("first 0", "second 0"), results.stream().sorted().collect(Collectors.toList()));
		assertEquals(2, service.printer.printed.size());
	}
}
