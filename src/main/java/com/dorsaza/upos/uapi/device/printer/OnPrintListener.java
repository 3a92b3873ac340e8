package com.dorsaza.upos.uapi.device.printer;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Callback the printer invokes when a print job ends.
 */
public interface OnPrintListener extends IInterface {

	/**
	 * @param result the print result
	 * @throws RemoteException the remote exception
	 */
	void onPrintResult(int result) throws RemoteException;
}
