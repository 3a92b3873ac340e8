/*
 * Passes the time string given at construction unchanged to the device service's setConfig.
 */
package com.dorsaza.upos.sdk.action.device;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.exception.CallServiceException;

public class SetSystemClockAction extends Action
{
	private static final String TAG = "SetSystemClockAction";
	private String time;
	public SetSystemClockAction(String time)
	{
		this.time = time;
	}

	public void execute(String param) throws CallServiceException
	{
		try
		{
			// mRet is never set, and failure surfaces only as a CallServiceException raised from a
			// RemoteException.
			MainAction.getInstance().getService().setConfig(time);
		}
		catch (RemoteException e)
		{
			Log.e(TAG, "setsystemclock with remote exception", e);

			throw new CallServiceException();
		}
	}
}
