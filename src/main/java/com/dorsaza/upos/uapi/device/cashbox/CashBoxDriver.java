package com.dorsaza.upos.uapi.device.cashbox;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface for a cash box driver; each method is one synchronous transaction to the
 * service that owns the device.
 */
public interface CashBoxDriver extends IInterface {

	/**
	 * 设置监听.
	 *
	 * @param listener the listener
	 * @throws RemoteException the remote exception
	 */
	void setListener(CashBoxListener listener) throws RemoteException;
}
