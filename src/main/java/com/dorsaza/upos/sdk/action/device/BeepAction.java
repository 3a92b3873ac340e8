/*
 * Makes the device beep in the mode given at construction, passing the mode's int form to the
 * service's system device.
 */
package com.dorsaza.upos.sdk.action.device;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.sdk.system.BeeperModeEnum;

public class BeepAction extends Action {
	private static final String TAG = "BeepAction";
	private BeeperModeEnum beeperMode = null;

	public BeepAction(BeeperModeEnum beeperMode) {
		this.beeperMode = beeperMode;
	}

	public void execute(String param) throws CallServiceException {
		try {
			// mRet is never set, so getRet stays null. A RemoteException becomes a
			// CallServiceException.
			MainAction.getInstance().getService().getSystemDevice()
					.beep(this.beeperMode.toInt());
		} catch (RemoteException e) {
			Log.e(TAG, "beep with remote exception", e);

			throw new CallServiceException();
		}
	}
}
