package com.dorsaza.upos.uapi.device.reader.icc;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Callback the reader invokes when a searched card is found.
 */
public interface OnSearchIccCardListener extends IInterface {

	/**
	 * @param code the result code
	 * @param data keys "CardType" (String) and "m1_sn" (byte[])
	 * @throws RemoteException the remote exception
	 */
	void onCardFound(int code, Bundle data) throws RemoteException;
}
