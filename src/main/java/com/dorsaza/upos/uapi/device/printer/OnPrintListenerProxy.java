/*
 * Forwards onPrintResult to a listener binder in another process: the result code follows the
 * interface token, is sent with a blocking transact, and any exception the listener threw is
 * rethrown here.
 */
package com.dorsaza.upos.uapi.device.printer;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Lets the printer call a listener that lives in another process.
 */
class OnPrintListenerProxy implements OnPrintListener {

	/** 远程对象 */
	private IBinder mRemote;

	OnPrintListenerProxy(IBinder remote) {
		mRemote = remote;
	}

	@Override
	public IBinder asBinder() {
		return mRemote;
	}

	public String getInterfaceDescriptor() {
		return DESCRIPTOR;
	}

	private static final String DESCRIPTOR = "com.dorsaza.upos.uapi.device.printer.OnPrintListener";

	@Override
	public void onPrintResult(int result) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			_data.writeInt(result);
			// Flags 0 makes this a two-way call, so the caller blocks until the listener returns.
			mRemote.transact(OnPrintListenerStub.TRANSACTION_onPrintResult, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}
}
