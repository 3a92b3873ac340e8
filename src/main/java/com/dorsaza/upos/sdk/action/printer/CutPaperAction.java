/*
 * Asks the printer of the service held by MainAction to cut the paper. Nothing is kept in mRet, so
 * success is known only because no exception is thrown.
 */
package com.dorsaza.upos.sdk.action.printer;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.exception.CallServiceException;

/**
 * @Description 剪纸
 */
public class CutPaperAction extends Action {
	public static final String TAG = "CutPaperAction";

	@Override
	public void execute(String param) throws CallServiceException {
		try {
			MainAction.getInstance().getService().getPrinter().cutPaper();
		} catch (RemoteException e) {
			Log.e(TAG, "cutpaper with remote exception", e);
			throw new CallServiceException();
		}
	}
}
