package com.dorsaza.upos.sdk.action.modem;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.sdk.modem.DialParamEntity;
import com.dorsaza.upos.sdk.modem.OnModemDialListener;
import com.dorsaza.upos.uapi.device.modem.DialParam;
import com.dorsaza.upos.uapi.device.modem.OnDialListenerStub;

/**
 * Starts dialing phoneNumber1; the dial status arrives later through the listener, and mRet holds
 * the service's immediate dial result.
 */
public class ModemConnectAction extends Action {
	public static final String TAG = "ModemConnectAction";

	private DialParamEntity dialParam;
	private OnModemDialListener listener;

	public ModemConnectAction(DialParamEntity dialParam, OnModemDialListener listener) {
		this.dialParam = dialParam;
		this.listener = listener;
	}

	@Override
	public void execute(String param) throws CallServiceException {
		DialParam dial = new DialParam();
		// Only phoneNumber1 is dialed; no other number on the entity is used.
		dial.setNumber(dialParam.getPhoneNumber1());
		// The outline number is sent only when the entity asks for one.
		dial.setOutsideLine(dialParam.isNeedOutLine() ? dialParam.getOutLineNumber() : null);
		// The timeout is passed through unchanged; this code applies no unit conversion or bounds.
		dial.setTimeout(dialParam.getConnTimeOut());
		try {
			// mRet is the immediate return of dial. The status arrives later through
			// onConnectResult, so listener must not be null, as it is called unchecked.
			mRet = MainAction.getInstance().getService().getModemDevice().dial(dial, new OnDialListenerStub() {
				@Override
				public void onDialStatus(int status) throws RemoteException {
					listener.onConnectResult(status);
				}
			});
		} catch (RemoteException e) {
			Log.e(TAG, "modem connect with remote exception", e);
			throw new CallServiceException();
		}
	}
}
