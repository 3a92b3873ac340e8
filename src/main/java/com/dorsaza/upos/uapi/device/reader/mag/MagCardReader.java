package com.dorsaza.upos.uapi.device.reader.mag;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The magnetic stripe reader.
 */
public interface MagCardReader extends IInterface {

	/**
	 * Asynchronous; a swiped card is reported through the listener.
	 *
	 * @param listener the listener
	 * @param timeout the timeout
	 * @throws RemoteException the remote exception
	 */
	void searchCard(OnSearchMagCardListener listener, int timeout) throws RemoteException;

	/**
	 * 条件刷卡.
	 *
	 * @param listener the listener
	 * @param timeout the timeout
	 * @param params keys "rnd_Val", "order_no" (String) and "mkey_idx" (int)
	 * @throws RemoteException the remote exception
	 */
	void searchCardWithParams(OnSearchMagCardListener listener, int timeout, Bundle params) throws RemoteException;

	/**
	 * @throws RemoteException the remote exception
	 */
	void stopSearch() throws RemoteException;

	/**
	 * Turns the LRC check of each track read on or off.
	 *
	 * @param isCheckLrc true to check the LRC
	 * @throws RemoteException the remote exception
	 */
	void setIsCheckLrc(boolean isCheckLrc) throws RemoteException;
}
