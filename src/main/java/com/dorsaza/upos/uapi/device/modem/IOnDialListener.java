/*
 * Callback a dial uses to report integer status codes back.
 */
package com.dorsaza.upos.uapi.device.modem;

import android.os.IInterface;
import android.os.RemoteException;

public interface IOnDialListener extends IInterface {
	public void onDialStatus(int status) throws RemoteException;
}
