/*
 * Client-side view of a remote dial listener: onDialStatus writes the descriptor token and status
 * into a Parcel and makes a blocking transact call that OnDialListenerStub decodes.
 */
package com.dorsaza.upos.uapi.device.modem;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class OnDialListenerProxy implements IOnDialListener {
	private IBinder remote;

	OnDialListenerProxy(IBinder remote) {
		this.remote = remote;
	}

	@Override
	public IBinder asBinder() {
		return remote;
	}

	public String getInterfaceDescriptor() {
		return "com.dorsaza.upos.uapi.device.modem.OnDialListener";
	}

	@Override
	public void onDialStatus(int status) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("com.dorsaza.upos.uapi.device.modem.OnDialListener");
			data.writeInt(status);
			remote.transact(OnDialListenerStub.TRANSACTION_onDialStatus, data, reply, 0);
			// Rethrows an exception thrown by the listener's onDialStatus on the other side.
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

}
