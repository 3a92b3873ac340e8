/*
 * Passes the caller's byte array, not a copy, to the modem device's sendData and keeps the
 * service's returned value in mRet. An empty or null array goes to the service as given.
 */
package com.dorsaza.upos.sdk.action.modem;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.exception.CallServiceException;

/**
 * Sends data over the modem line; mRet holds the service's Integer result.
 */
public class ModemSendAction extends Action {
	public static final String TAG = "ModemSendAction";

	private byte[] data;

	public ModemSendAction(byte[] data) {
		this.data = data;
	}

	@Override
	public void execute(String param) throws CallServiceException {
		try {
			mRet = MainAction.getInstance().getService().getModemDevice().sendData(data);
		} catch (RemoteException e) {
			Log.e(TAG, "modem send with remote exception", e);
			// Logged, then reported as CallServiceException.
			throw new CallServiceException();
		}
	}
}
