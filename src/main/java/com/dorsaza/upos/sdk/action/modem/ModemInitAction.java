/*
 * Hands the stored Bundle unchanged to the modem device's configure call. The action keeps the
 * caller's Bundle by reference, so any changes made to it before execute runs are what the service
 * receives.
 */
package com.dorsaza.upos.sdk.action.modem;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.exception.CallServiceException;

/**
 * Configures the modem with the caller's Bundle, keyed by ConfigEntity; no result is stored.
 */
public class ModemInitAction extends Action {
	public static final String TAG = "ModemInitAction";

	private Bundle params;

	public ModemInitAction(Bundle params) {
		this.params = params;
	}

	@Override
	public void execute(String param) throws CallServiceException {
		try {
			MainAction.getInstance().getService().getModemDevice().configure(params);
		} catch (RemoteException e) {
			Log.e(TAG, "modem init with remote exception", e);
			// Only RemoteException is turned into CallServiceException; its cause is logged, not
			// attached.
			throw new CallServiceException();
		}
	}
}
