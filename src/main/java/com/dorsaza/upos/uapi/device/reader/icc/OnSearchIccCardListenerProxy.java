/*
 * Sends onCardFound to a listener in another process. It writes the interface token, the result
 * code, a presence flag and the bundle, then transacts TRANSACTION_onCardFound on the held binder.
 * The reader side gets this proxy from OnSearchIccCardListenerStub.asInterface. Both parcels are
 * recycled in finally, even when the transaction throws.
 */
package com.dorsaza.upos.uapi.device.reader.icc;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Lets the reader call a listener that lives in another process.
 */
class OnSearchIccCardListenerProxy implements OnSearchIccCardListener {

	/** 远程对象 */
	private IBinder mRemote;

	OnSearchIccCardListenerProxy(IBinder remote) {
		mRemote = remote;
	}

	@Override
	public IBinder asBinder() {
		return mRemote;
	}

	public String getInterfaceDescriptor() {
		return DESCRIPTOR;
	}

	private static final String DESCRIPTOR = "com.dorsaza.upos.uapi.device.reader.icc.OnSearchIccCardListener";

	@Override
	public void onCardFound(int code, Bundle data) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			_data.writeInt(code);
			// A null bundle is sent as a lone 0, which the stub turns back into null.
			if (data != null) {
				_data.writeInt(1);
				data.writeToParcel(_data, 0);
			} else {
				_data.writeInt(0);
			}
			mRemote.transact(OnSearchIccCardListenerStub.TRANSACTION_onCardFound, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}
}
