/*
 * Passes each print result code unchanged to a template listener, which in this flow is the
 * main-thread wrapper.
 */
package com.dorsaza.upos.sdk.utils.printer;

import com.dorsaza.upos.sdk.printer.OnPrintResultListener;

class PrintResultHandler
		implements OnPrintResultListener
{
	final OnPrintTemplateListener templateListener;

	PrintResultHandler(OnPrintTemplateListener templateListener)
	{
		this.templateListener = templateListener;
	}

	@Override
	public void onPrintResult(int ret)
	{
		this.templateListener.onPrint(ret);
	}
}
