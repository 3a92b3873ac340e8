/*
 * Forwards LED commands to a remote driver. setLedState writes the token, the LED id and the flag,
 * sends a blocking transaction under LEDDriverStub's code and rethrows any exception the remote
 * side reported.
 */
package com.dorsaza.upos.uapi.device.led;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class LEDDriverProxy implements LEDDriver {

	/** 远程对象 */
	private IBinder mRemote;

	LEDDriverProxy(IBinder remote) {
		mRemote = remote;
	}

	@Override
	public IBinder asBinder() {
		return mRemote;
	}

	public String getInterfaceDescriptor() {
		return DESCRIPTOR;
	}

	private static final String DESCRIPTOR = "com.dorsaza.upos.uapi.device.led.LEDDriver";

	@Override
	public void setLedState(int ledId, boolean enable) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			_data.writeInt(ledId);
			// The boolean travels as an int, 1 or 0, and the stub reads any nonzero value as true.
			_data.writeInt(((enable) ? (1) : (0)));
			mRemote.transact(LEDDriverStub.TRANSACTION_setLedState, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}
}
