// Stands in for the terminal's thermal printer.
package com.dorsaza.upos.stubs;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.dorsaza.upos.uapi.ErrorCodes;
import com.dorsaza.upos.uapi.device.printer.OnPrintListener;
import com.dorsaza.upos.uapi.device.printer.PrinterStub;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A printer that collects what is appended on a page and hands the page over on startPrint.
 */
public class PrinterStandIn extends PrinterStub {

	/** One page: its content in order (Text, template text as String, Bitmap, Feed, Cut) and its config. */
	public static class Page {
		public final List<Object> items = new ArrayList<>();
		public final Bundle config = new Bundle();
	}

	public static class Text {
		public final String text;
		public final int fontSize;
		public final boolean bold;

		Text(String text, int fontSize, boolean bold) {
			this.text = text;
			this.fontSize = fontSize;
			this.bold = bold;
		}
	}

	public static class Feed {
		public final int num;
		public final int unit;

		Feed(int num, int unit) {
			this.num = num;
			this.unit = unit;
		}
	}

	public static class Cut {
	}

	/** Pages handed over by startPrint, oldest first. */
	public final List<Page> printed = new CopyOnWriteArrayList<>();
	/** What getStatus answers and a print reports when it is not 0, e.g. out of paper. */
	public volatile int status = ErrorCodes.RESULT_SUCCESS;
	private Page page = new Page();

	@Override
	public synchronized int initPrinter() {
		page = new Page();
		return ErrorCodes.RESULT_SUCCESS;
	}

	@Override
	public int getStatus() {
		return status;
	}

	@Override
	public synchronized void setConfig(Bundle config) {
		page.config.putAll(config);
	}

	/** Keeps a copy: the caller recycles its bitmap once the call returns. */
	@Override
	public synchronized int appendImage(Bitmap bitmap) {
		page.items.add(bitmap.copy(bitmap.getConfig(), false));
		return ErrorCodes.RESULT_SUCCESS;
	}

	@Override
	public synchronized int appendPrnText(String text, int fontSize, boolean bold) {
		page.items.add(new Text(text, fontSize, bold));
		return ErrorCodes.RESULT_SUCCESS;
	}

	@Override
	public synchronized int appendPrnTplText(String text) {
		page.items.add(text);
		return ErrorCodes.RESULT_SUCCESS;
	}

	@Override
	public synchronized void feedPaper(int num, int unit) {
		page.items.add(new Feed(num, unit));
	}

	@Override
	public synchronized void cutPaper() {
		page.items.add(new Cut());
	}

	/**
	 * Prints the page and starts a new one; the result (the status, or -4011 for an empty page)
	 * reaches the listener from another thread.
	 */
	@Override
	public synchronized void startPrint(final OnPrintListener listener) {
		int result = status;
		if (result == ErrorCodes.RESULT_SUCCESS && page.items.isEmpty()) {
			result = ErrorCodes.RESULT_ERROR_4011;
		}
		if (result == ErrorCodes.RESULT_SUCCESS) {
			printed.add(page);
			page = new Page();
		}
		final int code = result;
		DeviceServiceStandIn.later(() -> listener.onPrintResult(code));
	}
}
