/*
 * Queries isLineReady on the modem device and stores the answer in mRet for the caller to read
 * after execute. Nothing is cached, so each run asks the service again.
 */
package com.dorsaza.upos.sdk.action.modem;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.exception.CallServiceException;

/**
 * Asks whether the modem line is up; mRet holds the Boolean answer.
 */
public class ModemIsConnectedAction extends Action {
	public static final String TAG = "ModemIsConnectedAction";

	@Override
	public void execute(String param) throws CallServiceException {
		try {
			mRet = MainAction.getInstance().getService().getModemDevice().isLineReady();
		} catch (RemoteException e) {
			Log.e(TAG, "modem isconnected with remote exception", e);
			// On a binder failure mRet is not assigned for this run.
			throw new CallServiceException();
		}
	}
}
