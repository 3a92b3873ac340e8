package com.dorsaza.upos.uapi.device.led;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface for switching one LED on or off.
 */
public interface LEDDriver extends IInterface {

	/**
	 * @param ledId the led id
	 * @param enable the enable
	 * @throws RemoteException the remote exception
	 */
	void setLedState(int ledId, boolean enable) throws RemoteException;
}
