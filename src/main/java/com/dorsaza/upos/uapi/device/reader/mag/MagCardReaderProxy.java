/*
 * Client-side MagCardReader that forwards each call to the remote reader as a Binder transaction.
 * Each method obtains two parcels and writes the interface token, then its arguments in the order
 * MagCardReaderStub.onTransact reads them. It transacts with the matching code, rethrows a remote
 * exception through readException, and recycles both parcels in finally.
 * MagCardReaderStub.asInterface builds it when the reader binder is in another process.
 */
package com.dorsaza.upos.uapi.device.reader.mag;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Marshals the swipe reader calls into parcels for the remote reader.
 */
class MagCardReaderProxy implements MagCardReader {

	/** 远程对象 */
	private IBinder mRemote;

	MagCardReaderProxy(IBinder remote) {
		mRemote = remote;
	}

	@Override
	public IBinder asBinder() {
		return mRemote;
	}

	public String getInterfaceDescriptor() {
		return DESCRIPTOR;
	}

	private static final String DESCRIPTOR = "com.dorsaza.upos.uapi.device.reader.mag.MagCardReader";

	@Override
	public void searchCard(OnSearchMagCardListener listener, int timeout) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			// The listener travels as its binder, and the reader rebuilds a listener from it to
			// call onCardFound; null stays null.
			_data.writeStrongBinder((listener != null ? listener.asBinder() : null));
			_data.writeInt(timeout);
			mRemote.transact(MagCardReaderStub.TRANSACTION_searchCard, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public void searchCardWithParams(OnSearchMagCardListener listener, int timeout, Bundle params) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			_data.writeStrongBinder((listener != null ? listener.asBinder() : null));
			_data.writeInt(timeout);
			// A presence flag goes before the bundle, so the stub can tell a null params from an
			// empty one.
			if (params != null) {
				_data.writeInt(1);
				params.writeToParcel(_data, 0);
			} else {
				_data.writeInt(0);
			}
			mRemote.transact(MagCardReaderStub.TRANSACTION_searchCardWithParams, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public void stopSearch() throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			mRemote.transact(MagCardReaderStub.TRANSACTION_stopSearch, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public void setIsCheckLrc(boolean isCheckLrc) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			// Booleans go over as ints, 1 or 0; the stub treats any nonzero value as true.
			_data.writeInt(((isCheckLrc) ? (1) : (0)));
			mRemote.transact(MagCardReaderStub.TRANSACTION_setIsCheckLrc, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}
}
