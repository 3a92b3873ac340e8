/*
 * Reports a swipe to a listener in another process. It writes the token, the result code, a
 * presence flag and the MagCardInfoEntity fields, then transacts TRANSACTION_onCardFound and
 * rethrows any remote exception. Both parcels are recycled in finally.
 */
package com.dorsaza.upos.uapi.device.reader.mag;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Lets the reader call a listener that lives in another process.
 */
class OnSearchMagCardListenerProxy implements OnSearchMagCardListener {

	/** 远程对象 */
	private IBinder mRemote;

	OnSearchMagCardListenerProxy(IBinder remote) {
		mRemote = remote;
	}

	@Override
	public IBinder asBinder() {
		return mRemote;
	}

	public String getInterfaceDescriptor() {
		return DESCRIPTOR;
	}

	private static final String DESCRIPTOR = "com.dorsaza.upos.uapi.device.reader.mag.OnSearchMagCardListener";

	@Override
	public void onCardFound(int code, MagCardInfoEntity info) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			_data.writeInt(code);
			if (info != null) {
				_data.writeInt(1);
				// The entity is written inline through writeToParcel with no class name, so the
				// stub must decode it with MagCardInfoEntity.CREATOR.
				info.writeToParcel(_data, 0);
			} else {
				_data.writeInt(0);
			}
			mRemote.transact(OnSearchMagCardListenerStub.TRANSACTION_onCardFound, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}
}
