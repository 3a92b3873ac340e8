package com.dorsaza.upos.uapi.device.scanner;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Callback the scanner invokes with a scan result.
 */
public interface IScanListener extends IInterface {

	/**
	 * @param ret the result code
	 * @param data the scanned code
	 * @throws RemoteException the remote exception
	 */
	void onScanResult(int ret, byte[] data) throws RemoteException;
}
