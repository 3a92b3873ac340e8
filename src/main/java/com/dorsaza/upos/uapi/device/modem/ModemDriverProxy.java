/*
 * Client-side view of a remote modem driver: each method writes an interface token and its
 * arguments into a Parcel, makes a blocking transact call with the matching ModemDriverStub code,
 * rethrows any remote exception and unpacks the result. The argument layout of each call must
 * mirror what ModemDriverStub.onTransact reads.
 */
package com.dorsaza.upos.uapi.device.modem;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class ModemDriverProxy implements IModemDriver {
	private IBinder remote;

	ModemDriverProxy(IBinder remote) {
		this.remote = remote;
	}

	@Override
	public IBinder asBinder() {
		return remote;
	}

	/**
	 * Returns the same descriptor ModemDriverStub checks; enforceInterface on the far side rejects
	 * calls whose token differs.
	 */
	public String getInterfaceDescriptor() {
		return "com.dorsaza.upos.uapi.device.modem.ModemDriver";
	}

	@Override
	public void configure(Bundle config) throws RemoteException {
		// Both parcels come from a shared pool and go back in the finally block, even when
		// transact throws.
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("com.dorsaza.upos.uapi.device.modem.ModemDriver");
			// A leading 1 or 0 tells the stub whether a Bundle follows, so null survives the trip.
			if (config != null) {
				data.writeInt(1);
				config.writeToParcel(data, 0);
			} else {
				data.writeInt(0);
			}
			remote.transact(ModemDriverStub.TRANSACTION_configure, data, reply, 0);
			// Rethrows an exception the stub recorded; it must be read before any return value.
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public int dial(DialParam param, IOnDialListener listener) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("com.dorsaza.upos.uapi.device.modem.ModemDriver");
			if (param != null) {
				data.writeInt(1);
				param.writeToParcel(data, 0);
			} else {
				data.writeInt(0);
			}
			// Sends the listener's binder, or null, so the remote side can call status updates
			// back into this process.
			data.writeStrongBinder(listener != null ? listener.asBinder() : null);
			remote.transact(ModemDriverStub.TRANSACTION_dial, data, reply, 0);
			reply.readException();
			return reply.readInt();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public boolean isLineReady() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("com.dorsaza.upos.uapi.device.modem.ModemDriver");
			remote.transact(ModemDriverStub.TRANSACTION_isLineReady, data, reply, 0);
			reply.readException();
			return reply.readInt() != 0;
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public void hangUp() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("com.dorsaza.upos.uapi.device.modem.ModemDriver");
			remote.transact(ModemDriverStub.TRANSACTION_hangUp, data, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public int sendData(byte[] buffer) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("com.dorsaza.upos.uapi.device.modem.ModemDriver");
			data.writeByteArray(buffer);
			remote.transact(ModemDriverStub.TRANSACTION_sendData, data, reply, 0);
			reply.readException();
			return reply.readInt();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public int receiveData(byte[] buffer) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("com.dorsaza.upos.uapi.device.modem.ModemDriver");
			// Only the buffer's length travels, not its contents; -1 marks null, and the stub
			// allocates a fresh array of that length, for example 64 bytes for a 64-byte buffer.
			if (buffer == null) {
				data.writeInt(-1);
			} else {
				data.writeInt(buffer.length);
			}
			remote.transact(ModemDriverStub.TRANSACTION_receiveData, data, reply, 0);
			reply.readException();
			int ret = reply.readInt();
			// Copies the array the stub filled into the caller's buffer after the count is read,
			// so the buffer works as an out parameter.
			reply.readByteArray(buffer);
			return ret;
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public void reset() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("com.dorsaza.upos.uapi.device.modem.ModemDriver");
			remote.transact(ModemDriverStub.TRANSACTION_reset, data, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

}
