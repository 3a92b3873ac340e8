package com.dorsaza.upos.uapi.device.pinpad;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Pin pad callbacks for input results and individual key presses.
 */
public interface OnPinPadInputListener extends IInterface {

	/**
	 * @param status the status
	 * @param data the data
	 * @throws RemoteException the remote exception
	 */
	void onInputData(int status, byte[] data) throws RemoteException;

	/**
	 * @param keyCode the key code
	 * @throws RemoteException the remote exception
	 */
	void onKeyPressed(byte keyCode) throws RemoteException;

}
