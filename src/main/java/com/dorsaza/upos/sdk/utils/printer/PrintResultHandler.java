package com.dorsaza.upos.sdk.utils.printer;

import com.dorsaza.upos.sdk.printer.OnPrintResultListener;

/**
 * Forwards the printer's final result to the listener of the request that started the print.
 */
class PrintResultHandler
		implements OnPrintResultListener
{
	final PrinterUtils utils;

	PrintResultHandler(PrinterUtils paramPrinterUtils)
	{
		this.utils = paramPrinterUtils;
	}

	@Override
	public void onPrintResult(int ret)
	{
		// The printer's own result code is passed through unchanged; PrinterUtils does not map it.
		this.utils.templateListener.onPrint(ret);
		// Cleared after one delivery so the finished request's listener is not kept alive.
		this.utils.templateListener = null;
	}
}
