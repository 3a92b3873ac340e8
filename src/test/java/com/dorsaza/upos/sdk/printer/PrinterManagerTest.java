/*
 * Drives PrinterManager against the printer of the service object returned by Terminal.login, then
 * reads back the page that object recorded. Each text, template, bitmap, feed and cut call appends
 * one item to the page in call order. Gray level and reverse print go into the page's config
 * bundle instead. startPrint reports through a callback, and the test checks which thread that
 * callback runs on.
 */
package com.dorsaza.upos.sdk.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.Looper;

import com.dorsaza.upos.Terminal;
import com.dorsaza.upos.sdk.exception.SdkException;
import com.dorsaza.upos.stubs.DeviceServiceStandIn;
import com.dorsaza.upos.stubs.PrinterStandIn;
import com.dorsaza.upos.uapi.ErrorCodes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PrinterManagerTest {

	/** What is set lands on the printed page; the print result comes on the main thread. */
	@Test
	public void printsThePageThatWasSet() throws Exception {
		DeviceServiceStandIn service = Terminal.login();
		PrinterManager printer = new PrinterManager();
		// Every call but initPrinter is refused until the printer is initialised.
		assertThrows(SdkException.class, () -> printer.setPrnText("early", null));
		assertThrows(SdkException.class, () -> printer.startPrint(r -> { }));

		assertEquals(0, printer.initPrinter());
		// getStatus passes the service's status through unchanged. The status is set back to
		// success before printing.
		service.printer.status = ErrorCodes.RESULT_ERROR_4008;
		assertEquals(ErrorCodes.RESULT_ERROR_4008, printer.getStatus());
		service.printer.status = ErrorCodes.RESULT_SUCCESS;
		FontConfig font = new FontConfig();
		font.setSize(FontSizeEnum.BIG);
		font.setBold(BoldEnum.BOLD);
		assertEquals(0, printer.setPrnText("TOTAL 12.50", font));
		assertEquals(0, printer.setPrnTplText("{\"tpl\":1}"));
		assertEquals(0, printer.setBitmap(Bitmap.createBitmap(24, 8, Bitmap.Config.ARGB_8888)));
		printer.setGray(GrayLevelEnum.HIGH);
		printer.setReverse();
		FeedCount feed = new FeedCount();
		feed.setNum(3);
		feed.setUnit(FeedUnitEnum.POINT);
		printer.feedPaper(feed);
		printer.cutPaper();
		// The result starts at 1, a value that is neither success (0) nor the error checked above,
		// so the wait below can tell when the callback has run.
		final int[] result = {1};
		final boolean[] onMain = {false};
		printer.startPrint(r -> {
			result[0] = r;
			onMain[0] = Looper.myLooper() == Looper.getMainLooper();
		});
		Terminal.waitFor(() -> result[0] != 1);

		assertEquals(0, result[0]);
		assertTrue(onMain[0]);
		assertEquals(1, service.printer.printed.size());
		PrinterStandIn.Page page = service.printer.printed.get(0);
		List<Object> items = page.items;
		// There are five items, in the order they were set: text, template text, bitmap, feed,
		// cut. setGray and setReverse add no item.
		assertEquals(5, items.size());
		PrinterStandIn.Text text = (PrinterStandIn.Text) items.get(0);
		assertEquals("TOTAL 12.50", text.text);
		// The font enums reach the service as their toInt codes.
		assertEquals(FontSizeEnum.BIG.toInt(), text.fontSize);
		assertTrue(text.bold);
		assertEquals("{\"tpl\":1}", items.get(1));
		assertEquals(24, ((Bitmap) items.get(2)).getWidth());
		PrinterStandIn.Feed fed = (PrinterStandIn.Feed) items.get(3);
		assertEquals(3, fed.num);
		assertEquals(FeedUnitEnum.POINT.toInt(), fed.unit);
		assertTrue(items.get(4) instanceof PrinterStandIn.Cut);
		assertEquals(GrayLevelEnum.HIGH.toInt(), page.config.getInt("graylevel"));
		assertTrue(page.config.getBoolean("reverse"));
	}
}
