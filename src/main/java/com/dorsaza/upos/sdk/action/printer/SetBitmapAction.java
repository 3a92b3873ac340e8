/*
 * Appends one Bitmap to the printer through appendImage and keeps the service's returned value in
 * mRet. The bitmap is held by reference until execute runs.
 */
package com.dorsaza.upos.sdk.action.printer;

import android.graphics.Bitmap;
import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.exception.CallServiceException;

/**
 * @Description 设置要打印的位图
 */
public class SetBitmapAction extends Action {
	public static final String TAG = "SetBitmapAction";

	private Bitmap bitmap;

	/**
	 * 构造方法
	 * @param bitmap	要打印的位图
	 */
	public SetBitmapAction(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	@Override
	public void execute(String param) throws CallServiceException {
		try {
			// The bitmap goes to the service exactly as stored, with no scaling or null check
			// here.
			mRet = MainAction.getInstance().getService().getPrinter().appendImage(bitmap);
		} catch (RemoteException e) {
			Log.e(TAG, "setbitmap with remote exception", e);
			throw new CallServiceException();
		}
	}
}
