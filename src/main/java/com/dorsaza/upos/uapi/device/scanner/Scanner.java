package com.dorsaza.upos.uapi.device.scanner;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The device's code scanner.
 */
public interface Scanner extends IInterface {

	/**
	 * @param params the scanner parameters
	 * @throws RemoteException the remote exception
	 */
	void initScanner(Bundle params) throws RemoteException;

	/**
	 * Asynchronous; the scanned code is reported through the listener.
	 *
	 * @param timeoutMs the timeout in ms
	 * @param listener the listener
	 * @throws RemoteException the remote exception
	 */
	void startScan(int timeoutMs, IScanListener listener) throws RemoteException;

	/**
	 * @throws RemoteException the remote exception
	 */
	void stopScan() throws RemoteException;
}
