/*
 * Turns on reversed printing by sending a config Bundle with the single key "reverse". The value
 * sent is always true, and no result is stored.
 */
package com.dorsaza.upos.sdk.action.printer;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.exception.CallServiceException;

/**
 * @Description 反色
 */
public class SetReverseAction extends Action {
	public static final String TAG = "SetReverseAction";

	@Override
	public void execute(String param) throws CallServiceException {
		Bundle config = new Bundle();
		config.putBoolean("reverse", true);
		try {
			// Uses the same setConfig path as SetGrayAction, with a Bundle built fresh for this
			// call.
			MainAction.getInstance().getService().getPrinter().setConfig(config);
		} catch (RemoteException e) {
			Log.e(TAG, "setreverse with remote exception", e);
			throw new CallServiceException();
		}
	}
}
