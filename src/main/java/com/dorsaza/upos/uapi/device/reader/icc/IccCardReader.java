package com.dorsaza.upos.uapi.device.reader.icc;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * One card slot (ICC, PSAM or RF).
 */
public interface IccCardReader extends IInterface {

	/**
	 * @return true if a card is in the slot
	 * @throws RemoteException the remote exception
	 */
	boolean isReady() throws RemoteException;

	/**
	 * Stops the search and powers the slot off.
	 *
	 * @throws RemoteException the remote exception
	 */
	void close() throws RemoteException;

	/**
	 * Asynchronous; a found card is reported through the listener.
	 *
	 * @param listener the listener
	 * @param timeout the timeout
	 * @param cardTypes the card type names to search for
	 * @throws RemoteException the remote exception
	 */
	void searchCard(OnSearchIccCardListener listener, int timeout, String[] cardTypes) throws RemoteException;

	/**
	 * @param config keys "PowerMode" and "VolMode"
	 * @return true on success
	 * @throws RemoteException the remote exception
	 */
	boolean configure(Bundle config) throws RemoteException;
}
