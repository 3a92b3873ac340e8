/*
 * Forwards setListener calls across a Binder connection. The listener's binder goes into a pooled
 * Parcel after the interface token and is sent synchronously under the stub's transaction code.
 * readException then rethrows any exception the remote side recorded.
 */
package com.dorsaza.upos.uapi.device.cashbox;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class CashBoxDriverProxy implements CashBoxDriver {

	/** 远程对象 */
	private IBinder mRemote;

	CashBoxDriverProxy(IBinder remote) {
		mRemote = remote;
	}

	@Override
	public IBinder asBinder() {
		return mRemote;
	}

	public String getInterfaceDescriptor() {
		return DESCRIPTOR;
	}

	private static final String DESCRIPTOR = "com.dorsaza.upos.uapi.device.cashbox.CashBoxDriver";

	@Override
	public void setListener(CashBoxListener listener) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			// A null listener is sent as a null binder, and the receiving stub turns that back
			// into a null listener.
			_data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));
			mRemote.transact(CashBoxDriverStub.TRANSACTION_setListener, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}
}
