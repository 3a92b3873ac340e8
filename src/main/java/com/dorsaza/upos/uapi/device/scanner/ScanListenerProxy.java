/*
 * Delivers a scan result to a listener in another process. It writes the token, the result code
 * and the byte array, then transacts ScanListener.TRANSACTION_onScanResult.
 * ScanListener.asInterface creates it for a non-local binder.
 */
package com.dorsaza.upos.uapi.device.scanner;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Lets the scanner call a listener that lives in another process.
 */
class ScanListenerProxy implements IScanListener {

	/** 远程对象 */
	private IBinder mRemote;

	ScanListenerProxy(IBinder remote) {
		mRemote = remote;
	}

	@Override
	public IBinder asBinder() {
		return mRemote;
	}

	public String getInterfaceDescriptor() {
		return DESCRIPTOR;
	}

	private static final String DESCRIPTOR = "com.dorsaza.upos.uapi.device.scanner.ScanListener";

	@Override
	public void onScanResult(int ret, byte[] data) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			_data.writeInt(ret);
			// writeByteArray records the length before the bytes, and a null array passes as null,
			// which the stub's createByteArray reads back.
			_data.writeByteArray(data);
			mRemote.transact(ScanListener.TRANSACTION_onScanResult, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}
}
