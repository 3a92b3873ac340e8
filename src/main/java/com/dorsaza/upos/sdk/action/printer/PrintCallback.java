package com.dorsaza.upos.sdk.action.printer;

import android.os.RemoteException;

import com.dorsaza.upos.sdk.printer.OnPrintResultListener;
import com.dorsaza.upos.uapi.device.printer.OnPrintListenerStub;

/**
 * @Description 打印结果回调
 */
class PrintCallback extends OnPrintListenerStub {

	private OnPrintResultListener listener;

	/**
	 * 构造方法
	 * @param listener	打印结果监听器
	 */
	PrintCallback(OnPrintResultListener listener) {
		// The listener lives as long as the service holds this callback; every result reaches it.
		this.listener = listener;
	}

	@Override
	public void onPrintResult(int result) throws RemoteException {
		// Forwarded unchanged; PrinterManager passes a MainThreadResultListener, which moves it to
		// the main thread.
		listener.onPrintResult(result);
	}
}
