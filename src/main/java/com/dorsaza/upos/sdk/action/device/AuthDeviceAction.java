/*
 * Asks the device service for authentication data using the parameter given to the constructor and
 * returns it in a map under the key AUTHDATA.
 */
package com.dorsaza.upos.sdk.action.device;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.exception.CallServiceException;

import java.util.HashMap;
import java.util.Map;

public class AuthDeviceAction extends Action
{
	private static final String TAG = "AuthDeviceAction";
	private String authParam = null;

	public AuthDeviceAction(String authParam)
	{
		this.authParam = authParam;
	}

	public void execute(String param) throws CallServiceException {
	    Bundle info = null;
		try {
			info = MainAction.getInstance().getService().queryInfo(this.authParam);
		} catch (RemoteException e) {
			Log.e(TAG, "AuthDeviceAction with remote exception", e);

			throw new CallServiceException();
		}
		// A null bundle leaves mRet unchanged, so getRet gives null on a fresh action.
		if (info == null) {
			return;
		}
		Map infoMap = new HashMap();
		String authData = info.getString("AUTHDATA");
		// A missing AUTHDATA string is stored as an empty string, never null.
		infoMap.put("AUTHDATA", authData == null ? "" :
			authData);
		this.mRet = infoMap;
	}
}
