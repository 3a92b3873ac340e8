/*
 * Reports whether the reader held by MainAction is ready. It yields false when no reader is set,
 * and otherwise the reader's isReady answer, with service failures raised as CallServiceException.
 */
package com.dorsaza.upos.sdk.action.card;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.exception.CallServiceException;

public class CheckIcCardInsertAction extends Action {
	private final static String TAG = "CheckIcCardInsertAction";

	@Override
	public void execute(String param) throws CallServiceException {
		// PsamQuitAction clears this shared reader, and after that the check yields false without
		// calling the service.
		if (MainAction.getInstance().getReader() == null) {
			mRet = false;
		} else {
			try {
				mRet = MainAction.getInstance().getReader().isReady();
			} catch (RemoteException e) {
				Log.e(TAG, "iccardexists with remote exception", e);
				throw new CallServiceException();
			}
		}
	}
}
