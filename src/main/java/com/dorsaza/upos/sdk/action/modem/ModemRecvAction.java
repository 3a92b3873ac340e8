/*
 * Hands the caller's own byte array, not a copy, to the modem device's receiveData. The service's
 * returned value is stored in mRet for the caller to read after execute.
 */
package com.dorsaza.upos.sdk.action.modem;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.exception.CallServiceException;

/**
 * Receives modem data into the caller's buffer; mRet holds the service's Integer result.
 */
public class ModemRecvAction extends Action {
	public static final String TAG = "ModemRecvAction";

	private byte[] data;

	public ModemRecvAction(byte[] data) {
		this.data = data;
	}

	@Override
	public void execute(String param) throws CallServiceException {
		try {
			// If receiveData throws, mRet keeps its earlier value and CallServiceException is
			// thrown instead.
			mRet = MainAction.getInstance().getService().getModemDevice().receiveData(data);
		} catch (RemoteException e) {
			Log.e(TAG, "modem recv with remote exception", e);
			throw new CallServiceException();
		}
	}
}
