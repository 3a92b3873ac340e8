package com.dorsaza.upos.sdk.action.printer;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.sdk.printer.OnPrintResultListener;

/**
 * @Description 开始打印
 */
public class PrintAction extends Action {
	public static final String TAG = "PrintAction";

	private OnPrintResultListener listener;

	/**
	 * 构造方法
	 * @param listener	打印结果监听器
	 */
	public PrintAction(OnPrintResultListener listener) {
		// The listener is called later, from PrintCallback, possibly after execute has returned;
		// it must not be null.
		this.listener = listener;
	}

	@Override
	public void execute(String param) throws CallServiceException {
		try {
			// startPrint only registers the callback; the result comes later through PrintCallback,
			// not through mRet.
			PrintCallback callback = new PrintCallback(listener);
			MainAction.getInstance().getService().getPrinter().startPrint(callback);
		} catch (RemoteException e) {
			Log.e(TAG, "startprint with remote exception", e);
			throw new CallServiceException();
		}
	}
}
