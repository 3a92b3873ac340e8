/*
 * Runs the login command on a worker thread once the service is bound, records the resulting state
 * in MainAction and passes the status code to the listener.
 */
package com.dorsaza.upos.sdk.action.device;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

class LoginRunnable implements Runnable
{
	final MainServiceConnection connection;

	LoginRunnable(MainServiceConnection mainServiceConnection) {
		this.connection = mainServiceConnection;
	}

	public void run() {
		// Starts at 1, so a RemoteException leaves the failure code that the listener then
		// receives.
		int connectRet = 1;
		try
		{
			// An empty Bundle replaces a null one so sendCommand always gets a bundle.
			if (this.connection.mainAction.extras == null) {
				this.connection.mainAction.extras = new Bundle();
			}

			connectRet = this.connection.mainAction.deviceService.sendCommand(
					this.connection.mainAction.extras, this.connection.mainAction.loginParam);
		}
		catch (RemoteException remExcp)
		{
			Log.e("MainAction", "login with remote exception", remExcp);
		}
		if (connectRet != 1)
			this.connection.mainAction.state = ConnectState.LOGINED;
		else
			this.connection.mainAction.state = ConnectState.LOGOUTED;
		// The state is set before the listener is told, so a caller acting on the status finds
		// it in place.
		if (this.connection.mainAction.listener != null) {
			this.connection.mainAction.listener.onStatus(connectRet);
		}
	}
}
