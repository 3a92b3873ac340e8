/*
 * Appends a template string to the printer via appendPrnTplText and keeps the service's returned
 * value in mRet. The string is passed through without any parsing here.
 */
package com.dorsaza.upos.sdk.action.printer;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.exception.CallServiceException;

/**
 * @Description 设置要打印的模版字符串
 */
public class SetPrnTplTextAction extends Action {
	public static final String TAG = "SetPrnTplTextAction";

	private String text;

	/**
	 * 构造方法
	 * @param text	模版字符串
	 */
	public SetPrnTplTextAction(String text) {
		this.text = text;
	}

	@Override
	public void execute(String param) throws CallServiceException {
		try {
			// The text is sent as stored at construction; a failure surfaces as
			// CallServiceException after it is logged.
			mRet = MainAction.getInstance().getService().getPrinter().appendPrnTplText(text);
		} catch (RemoteException e) {
			Log.e(TAG, "setprntpltext with remote exception", e);
			throw new CallServiceException();
		}
	}
}
