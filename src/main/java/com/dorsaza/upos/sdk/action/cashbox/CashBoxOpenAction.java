package com.dorsaza.upos.sdk.action.cashbox;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.device.cashbox.CashBoxListenerStub;

/**
 * Opens the cash box by registering a listener with the service's port device; each drawer status
 * the service reports is forwarded to the caller's listener. No result is stored.
 */
public class CashBoxOpenAction extends Action {
	private static final String TAG = "CashBoxOpenAction";
	private CashBoxListener listener;

	public CashBoxOpenAction(CashBoxListener listener) {
		this.listener = listener;
	}

	@Override
	public void execute(String param) throws CallServiceException {
		try {
			// Registering the listener is the only call this action makes to the service; statuses
			// arrive later, after execute has returned.
			MainAction.getInstance().getService().getPortDevice().setListener(new CashBoxListenerStub() {
				@Override
				public void onStatusChanged(int status) throws RemoteException {
					listener.onStatusChanged(status);
				}
			});
		} catch (RemoteException e) {
			Log.e(TAG, "open cashbox with remote exception", e);
			// The cause is logged under TAG, not chained, so callers see only
			// CallServiceException.
			throw new CallServiceException();
		}
	}
}
