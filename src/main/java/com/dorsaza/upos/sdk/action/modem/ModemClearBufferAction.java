/*
 * Runs as an Action: execute asks the service held by MainAction for its modem device and calls
 * reset on it. The param string is not read.
 */
package com.dorsaza.upos.sdk.action.modem;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.exception.CallServiceException;

/**
 * Resets the modem, clearing its buffers; no result is stored.
 */
public class ModemClearBufferAction extends Action {
	public static final String TAG = "ModemClearBufferAction";

	@Override
	public void execute(String param) throws CallServiceException {
		try {
			// The service is looked up through MainAction on every run rather than kept, so
			// whatever service MainAction holds at that moment is used.
			MainAction.getInstance().getService().getModemDevice().reset();
		} catch (RemoteException e) {
			Log.e(TAG, "modem clrbuffer with remote exception", e);
			// Callers see only CallServiceException; the RemoteException detail goes to the log
			// under TAG.
			throw new CallServiceException();
		}
	}
}
