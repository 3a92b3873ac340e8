/*
 * Forwards each print status to a wrapped listener on the main thread, posting one PrintCallback
 * per call through a Handler bound to the main looper.
 */
package com.dorsaza.upos.sdk.utils.printer;

import android.os.Handler;
import android.os.Looper;

public class MainThreadPrintListener
		implements OnPrintTemplateListener
{
	private Handler handler;
	OnPrintTemplateListener listener;

	public MainThreadPrintListener(OnPrintTemplateListener listener)
	{
		this.listener =  listener;
		this.handler = new Handler(Looper.getMainLooper());
	}

	@Override
	public void onPrint(int ret)
	{
		this.handler.post(new PrintCallback(this, ret));
	}
}
