/*
 * Stops the current scan by calling stopScan on the scanner reached through the MainAction
 * singleton's service. It takes no parameters and sets no return value, and a RemoteException is
 * logged and rethrown as CallServiceException.
 */
package com.dorsaza.upos.sdk.action.scanner;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.exception.CallServiceException;

/**
 * @Description 结束扫描动作
 */
public class StopScanAction extends Action {
	public static final String TAG = "StopScanAction";

	@Override
	public void execute(String param) throws CallServiceException {
		try {
			MainAction.getInstance().getService().getScanner().stopScan();
		} catch (RemoteException e) {
			Log.e(TAG, "stopscan with remote exception", e);
			throw new CallServiceException();
		}
	}

}
