package com.dorsaza.upos.uapi.device.reader.mag;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Callback the reader invokes when a card is swiped.
 */
public interface OnSearchMagCardListener extends IInterface {

	/**
	 * @param code the result code
	 * @param info the tracks
	 * @throws RemoteException the remote exception
	 */
	void onCardFound(int code, MagCardInfoEntity info) throws RemoteException;
}
