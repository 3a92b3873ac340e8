/*
 * Runnable that delivers one stored status to the listener wrapped by its MainThreadPrintListener
 * owner.
 */
package com.dorsaza.upos.sdk.utils.printer;

class PrintCallback
		implements Runnable
{
	private final int code;
	final MainThreadPrintListener owner;

	PrintCallback(MainThreadPrintListener owner, int code)
	{
		this.owner = owner;
		this.code = code;
	}

	@Override
	public void run()
	{
		this.owner.listener.onPrint(this.code);
	}
}
