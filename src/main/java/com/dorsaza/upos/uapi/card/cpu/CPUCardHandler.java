package com.dorsaza.upos.uapi.card.cpu;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * CPU卡 (contact or contactless) operations on the reader the handler was opened for.
 */
public interface CPUCardHandler extends IInterface {

	/**
	 * @return true if the card is active
	 * @throws RemoteException the remote exception
	 */
	boolean isCardActive() throws RemoteException;

	/**
	 * Asks the card for random bytes, written into the caller's buffer.
	 *
	 * @param buf the out-buffer
	 * @return true on success
	 * @throws RemoteException the remote exception
	 */
	boolean getRandom(byte[] buf) throws RemoteException;

	/**
	 * Sends the command; the answer (dataOut, dataOutLen, swa, swb) is written back into cmd.
	 *
	 * @param cmd the APDU, in and out
	 * @return 0 on success
	 * @throws RemoteException the remote exception
	 */
	int transceive(APDUCmd cmd) throws RemoteException;

	/**
	 * @return true if a card is present
	 * @throws RemoteException the remote exception
	 */
	boolean isCardPresent() throws RemoteException;

	/**
	 * cpu卡去激活.
	 *
	 * @throws RemoteException the remote exception
	 */
	void reset() throws RemoteException;

	/**
	 * 上电: the card's answer to reset is written into the caller's buffer.
	 *
	 * @param atr the out-buffer
	 * @return true on success
	 * @throws RemoteException the remote exception
	 */
	boolean setPowerOn(byte[] atr) throws RemoteException;
}
