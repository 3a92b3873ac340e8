/*
 * Server-side base for a modem driver: a subclass implements IModemDriver, and onTransact decodes
 * each incoming Parcel by transaction code, calls the matching method and writes a no-exception
 * marker followed by any result. asInterface gives callers either the local object or a
 * ModemDriverProxy around a remote binder.
 */
package com.dorsaza.upos.uapi.device.modem;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ModemDriverStub extends Binder implements IModemDriver {
	private static final String DESCRIPTOR = "com.dorsaza.upos.uapi.device.modem.ModemDriver";
	/**
	 * Codes are shared with ModemDriverProxy; renumbering one changes which method a call reaches.
	 */
	static final int TRANSACTION_configure = IBinder.FIRST_CALL_TRANSACTION;
	static final int TRANSACTION_dial = IBinder.FIRST_CALL_TRANSACTION + 1;
	static final int TRANSACTION_isLineReady = IBinder.FIRST_CALL_TRANSACTION + 2;
	static final int TRANSACTION_hangUp = IBinder.FIRST_CALL_TRANSACTION + 3;
	static final int TRANSACTION_sendData = IBinder.FIRST_CALL_TRANSACTION + 4;
	static final int TRANSACTION_receiveData = IBinder.FIRST_CALL_TRANSACTION + 5;
	static final int TRANSACTION_reset = IBinder.FIRST_CALL_TRANSACTION + 6;

	/**
	 * Registering under the descriptor lets queryLocalInterface find this object when caller and
	 * driver share a process.
	 */
	public ModemDriverStub() {
		this.attachInterface(this, DESCRIPTOR);
	}

	/**
	 * Returns null for a null binder, the object itself when it lives in this process, or else a
	 * proxy that transacts.
	 */
	public static IModemDriver asInterface(IBinder obj) {
		if (obj == null) {
			return null;
		}
		IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
		if (iin != null && iin instanceof IModemDriver) {
			return (IModemDriver) iin;
		}
		return new ModemDriverProxy(obj);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		switch (code) {
		case INTERFACE_TRANSACTION:
			reply.writeString(DESCRIPTOR);
			return true;

		case TRANSACTION_configure:
			// Rejects a token that doesn't match the descriptor with a SecurityException before
			// reading any argument.
			data.enforceInterface(DESCRIPTOR);
			Bundle config;
			if (data.readInt() != 0) {
				config = Bundle.CREATOR.createFromParcel(data);
			} else {
				config = null;
			}
			this.configure(config);
			reply.writeNoException();
			return true;

		case TRANSACTION_dial:
			data.enforceInterface(DESCRIPTOR);
			DialParam param;
			if (data.readInt() != 0) {
				param = DialParam.CREATOR.createFromParcel(data);
			} else {
				param = null;
			}
			// The caller's listener binder is wrapped so onDialStatus calls go back to the caller.
			int ret = this.dial(param, OnDialListenerStub.asInterface(data.readStrongBinder()));
			reply.writeNoException();
			reply.writeInt(ret);
			return true;

		case TRANSACTION_isLineReady:
			data.enforceInterface(DESCRIPTOR);
			boolean status = this.isLineReady();
			reply.writeNoException();
			reply.writeInt(status ? 1 : 0);
			return true;

		case TRANSACTION_hangUp:
			data.enforceInterface(DESCRIPTOR);
			this.hangUp();
			reply.writeNoException();
			return true;

		case TRANSACTION_sendData:
			data.enforceInterface(DESCRIPTOR);
			int length = this.sendData(data.createByteArray());
			reply.writeNoException();
			reply.writeInt(length);
			return true;

		case TRANSACTION_receiveData:
			data.enforceInterface(DESCRIPTOR);
			// A negative length means the caller passed null; otherwise a zeroed array of that
			// length, say 32, is handed to receiveData and written back after the count.
			int len = data.readInt();
			byte[] buffer;
			if (len < 0) {
				buffer = null;
			} else {
				buffer = new byte[len];
			}
			length = this.receiveData(buffer);
			reply.writeNoException();
			reply.writeInt(length);
			reply.writeByteArray(buffer);
			return true;

		case TRANSACTION_reset:
			data.enforceInterface(DESCRIPTOR);
			this.reset();
			reply.writeNoException();
			return true;
		}

		// Unknown codes fall through to Binder's default handling.
		return super.onTransact(code, data, reply, flags);
	}
}
