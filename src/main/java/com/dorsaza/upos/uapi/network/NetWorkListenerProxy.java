/*
 * Client-side Binder proxy for NetWorkListener: it turns each listener callback into a Parcel and
 * sends it through the wrapped IBinder, so the listener can live in another process. Every method
 * takes the same path: write the interface token, write the arguments in a fixed order, transact
 * with the stub's code for that callback, then call readException.
 */
package com.dorsaza.upos.uapi.network;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class NetWorkListenerProxy implements NetWorkListener{

	private IBinder mRemote;

	NetWorkListenerProxy(IBinder remote) {
		mRemote = remote;
	}

	@Override
	public IBinder asBinder() {
		return mRemote;
	}

	public String getDescriptor() {
		return "com.dorsaza.upos.uapi.network.NetWorkListener";
	}

	@Override
	public void onConnected(int net_model) throws RemoteException {
		Parcel _data  = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		// Sent as the interface token so the receiving side can check it; it is the same string
		// getDescriptor returns.
		final String DESCRIPTOR = "com.dorsaza.upos.uapi.network.NetWorkListener";

		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			_data.writeInt(net_model);
			// Flag 0 makes this a two-way call that waits for the receiver's reply, which is why a
			// reply Parcel is obtained.
			mRemote.transact(NetWorkListenerStub.TRANSACTION_onConnected, _data, _reply, 0);
			// Rethrows here any exception the receiver wrote into the reply; without it, remote
			// failures would go unnoticed.
			_reply.readException();
		} finally {
			// Both Parcels come from a pool and are handed back even when transact or
			// readException throws.
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public void onDisconnected(int net_model) throws RemoteException {
		Parcel _data  = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		final String DESCRIPTOR = "com.dorsaza.upos.uapi.network.NetWorkListener";

		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			_data.writeInt(net_model);
			mRemote.transact(NetWorkListenerStub.TRANSACTION_onDisconnected, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public void onEvent(int net_model, Bundle bundle) throws RemoteException {
		Parcel _data  = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		final String DESCRIPTOR = "com.dorsaza.upos.uapi.network.NetWorkListener";

		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			_data.writeInt(net_model);
			// A presence flag of 1 or 0 goes before the Bundle so the receiver, reading in the
			// same order, knows whether a Bundle follows; a null bundle sends only the 0.
			if (bundle != null) {
				_data.writeInt(1);
				bundle.writeToParcel(_data, 0);
			} else {
				_data.writeInt(0);
			}
			mRemote.transact(NetWorkListenerStub.TRANSACTION_onEvent, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public void onError(int errno) throws RemoteException {
		Parcel _data  = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		final String DESCRIPTOR = "com.dorsaza.upos.uapi.network.NetWorkListener";

		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			_data.writeInt(errno);
			mRemote.transact(NetWorkListenerStub.TRANSACTION_onError, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}
}
