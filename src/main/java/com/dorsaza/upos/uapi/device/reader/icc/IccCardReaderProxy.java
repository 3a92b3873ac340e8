/*
 * Client-side IccCardReader that turns each call into a Binder transaction on the wrapped IBinder.
 * Every method obtains a request and a reply Parcel and writes the interface token first. It then
 * writes its arguments in the order IccCardReaderStub.onTransact reads them and transacts with the
 * matching TRANSACTION_ code. Finally it rethrows any exception the remote side wrote and recycles
 * both parcels in a finally block. IccCardReaderStub.asInterface creates it when the binder lives
 * in another process.
 */
package com.dorsaza.upos.uapi.device.reader.icc;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Marshals the card reader calls into parcels for the remote reader.
 */
class IccCardReaderProxy implements IccCardReader {

	/** 远程对象 */
	private IBinder mRemote;

	IccCardReaderProxy(IBinder remote) {
		mRemote = remote;
	}

	@Override
	public IBinder asBinder() {
		return mRemote;
	}

	public String getInterfaceDescriptor() {
		return DESCRIPTOR;
	}

	private static final String DESCRIPTOR = "com.dorsaza.upos.uapi.device.reader.icc.IccCardReader";

	@Override
	public boolean isReady() throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		boolean _result;
		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			mRemote.transact(IccCardReaderStub.TRANSACTION_isReady, _data, _reply, 0);
			// readException must come before the result is read, so a remote failure surfaces as
			// an exception instead of being misread as the boolean.
			_reply.readException();
			// The stub writes 1 for true and 0 for false; any nonzero int counts as true here.
			_result = (0 != _reply.readInt());
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	@Override
	public void close() throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			mRemote.transact(IccCardReaderStub.TRANSACTION_close, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public void searchCard(OnSearchIccCardListener listener, int timeout, String[] cardTypes) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			// A null listener is sent as a null binder, which the stub's listener asInterface
			// turns back into null.
			_data.writeStrongBinder((listener != null ? listener.asBinder() : null));
			_data.writeInt(timeout);
			_data.writeStringArray(cardTypes);
			mRemote.transact(IccCardReaderStub.TRANSACTION_searchCard, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public boolean configure(Bundle config) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		boolean _result;
		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			// A presence flag precedes the bundle: 1 followed by the bundle's contents, or a lone
			// 0, which the stub reads back as a null config.
			if (config != null) {
				_data.writeInt(1);
				config.writeToParcel(_data, 0);
			} else {
				_data.writeInt(0);
			}
			mRemote.transact(IccCardReaderStub.TRANSACTION_configure, _data, _reply, 0);
			_reply.readException();
			_result = (0 != _reply.readInt());
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}
}
