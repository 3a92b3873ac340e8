package com.dorsaza.upos.uapi.device.cashbox;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Callback the service invokes on status changes; the meaning of the status values is not defined
 * here.
 */
public interface CashBoxListener extends IInterface {

	/**
	 * 当状态改变时回调该方法 .
	 *
	 * @param status the status
	 * @throws RemoteException the remote exception
	 */
	void onStatusChanged(int status) throws RemoteException;
}
