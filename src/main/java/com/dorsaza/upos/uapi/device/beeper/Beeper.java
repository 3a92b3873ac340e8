package com.dorsaza.upos.uapi.device.beeper;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface of the system beeper.
 */
public interface Beeper extends IInterface {

	/**
	 * @param mode the beep mode (0 normal, 1 success, 2 fail, 3 interval, 4 error)
	 * @throws RemoteException the remote exception
	 */
	void beep(int mode) throws RemoteException;
}
