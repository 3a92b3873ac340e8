/*
 * Client-side Scanner that sends initScanner, startScan and stopScan to the remote scanner as
 * Binder transactions with codes from ScannerStub. Each method writes the interface token and its
 * arguments, then transacts. It rethrows any remote exception through readException and recycles
 * both parcels in finally.
 */
package com.dorsaza.upos.uapi.device.scanner;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Marshals the scanner calls into parcels for the remote scanner.
 */
class ScannerProxy implements Scanner {

	/** 远程对象 */
	private IBinder mRemote;

	ScannerProxy(IBinder remote) {
		mRemote = remote;
	}

	@Override
	public IBinder asBinder() {
		return mRemote;
	}

	public String getInterfaceDescriptor() {
		return DESCRIPTOR;
	}

	private static final String DESCRIPTOR = "com.dorsaza.upos.uapi.device.scanner.Scanner";

	@Override
	public void initScanner(Bundle params) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			// A 1 flag is followed by the bundle; null params are sent as a lone 0.
			if (params != null) {
				_data.writeInt(1);
				params.writeToParcel(_data, 0);
			} else {
				_data.writeInt(0);
			}
			mRemote.transact(ScannerStub.TRANSACTION_initScanner, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public void startScan(int timeoutMs, IScanListener listener) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			// Unlike the reader proxies, the timeout is written before the listener binder, so the
			// receiving side must read them in this order.
			_data.writeInt(timeoutMs);
			_data.writeStrongBinder((listener != null ? listener.asBinder() : null));
			mRemote.transact(ScannerStub.TRANSACTION_startScan, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public void stopScan() throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			mRemote.transact(ScannerStub.TRANSACTION_stopScan, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}
}
