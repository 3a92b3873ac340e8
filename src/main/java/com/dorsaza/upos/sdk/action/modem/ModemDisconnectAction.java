/*
 * Calls hangUp on the modem device of the service MainAction holds. mRet is not assigned, so
 * callers get no status back from this action.
 */
package com.dorsaza.upos.sdk.action.modem;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.exception.CallServiceException;

/**
 * Hangs up the modem line; no result is stored.
 */
public class ModemDisconnectAction extends Action {
	public static final String TAG = "ModemDisconnectAction";

	@Override
	public void execute(String param) throws CallServiceException {
		try {
			MainAction.getInstance().getService().getModemDevice().hangUp();
		} catch (RemoteException e) {
			Log.e(TAG, "modem disconnect with remote exception", e);
			// A binder failure surfaces only as CallServiceException, after it is logged.
			throw new CallServiceException();
		}
	}
}
