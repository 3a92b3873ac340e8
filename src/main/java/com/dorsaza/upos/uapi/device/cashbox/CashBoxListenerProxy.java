/*
 * Sends cash box status changes to a remote listener. onStatusChanged writes the token and the int
 * status, makes a blocking transact under the stub's code and rethrows any remote exception. Both
 * Parcels are recycled in finally even if the call fails.
 */
package com.dorsaza.upos.uapi.device.cashbox;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class CashBoxListenerProxy implements CashBoxListener {

	/** 远程对象 */
	private IBinder mRemote;

	CashBoxListenerProxy(IBinder remote) {
		mRemote = remote;
	}

	@Override
	public IBinder asBinder() {
		return mRemote;
	}

	public String getInterfaceDescriptor() {
		return DESCRIPTOR;
	}

	private static final String DESCRIPTOR = "com.dorsaza.upos.uapi.device.cashbox.CashBoxListener";

	@Override
	public void onStatusChanged(int status) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			_data.writeInt(status);
			mRemote.transact(CashBoxListenerStub.TRANSACTION_onStatusChanged, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}
}
