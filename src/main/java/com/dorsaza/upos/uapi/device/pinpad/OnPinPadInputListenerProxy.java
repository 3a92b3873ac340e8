/*
 * Delivers PIN pad input events to a remote listener. Both methods follow one pattern: take two
 * pooled Parcels, write the token and the arguments, and make a blocking transact under the stub's
 * matching code. Any exception the far side wrote is then rethrown, and the Parcels are recycled
 * in finally.
 */
package com.dorsaza.upos.uapi.device.pinpad;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class OnPinPadInputListenerProxy implements OnPinPadInputListener {

	/** 远程对象 */
	private IBinder mRemote;

	OnPinPadInputListenerProxy(IBinder remote) {
		mRemote = remote;
	}

	@Override
	public IBinder asBinder() {
		return mRemote;
	}

	public String getInterfaceDescriptor() {
		return DESCRIPTOR;
	}

	private static final String DESCRIPTOR = "com.dorsaza.upos.uapi.device.pinpad.OnPinPadInputListener";

	@Override
	public void onInputData(int status, byte[] data) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			_data.writeInt(status);
			// The array is written length-first, and a null array arrives at the stub as null.
			_data.writeByteArray(data);
			mRemote.transact(OnPinPadInputListenerStub.TRANSACTION_onInputData, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public void onKeyPressed(byte keyCode) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			// Sent as a single byte value, so key codes stay within the signed byte range -128 to
			// 127.
			_data.writeByte(keyCode);
			mRemote.transact(OnPinPadInputListenerStub.TRANSACTION_onKeyPressed, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

}
