/*
 * Returns the string stored under the "sn" key of the service's device-info bundle as mRet.
 */
package com.dorsaza.upos.sdk.action.device;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.exception.CallServiceException;

public class ReadSnAction extends Action
{
	private static final String TAG = "ReadSNAction";

	public void execute (String param) throws CallServiceException
	{
		String sn = null;
		try
		{
			// The value is cast to String, so an absent key gives null and a non-String entry
			// throws ClassCastException.
			sn = (String)MainAction.getInstance().getService().getDeviceInfo().get("sn");
		}
		catch (RemoteException e)
		{
			Log.e(TAG, "getdevinfo with remote exception", e);

			throw new CallServiceException();
		}

		this.mRet = sn;
	}
}
