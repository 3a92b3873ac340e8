/*
 * Receiving base for dial status callbacks: a subclass implements onDialStatus, and onTransact
 * unpacks the status int and calls it. asInterface returns the local object or wraps a remote
 * binder in OnDialListenerProxy.
 */
package com.dorsaza.upos.uapi.device.modem;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class OnDialListenerStub extends Binder implements IOnDialListener {
	private static final String DESCRIPTOR = "com.dorsaza.upos.uapi.device.modem.OnDialListener";
	/**
	 * Sole call code, matched by OnDialListenerProxy.
	 */
	static final int TRANSACTION_onDialStatus = FIRST_CALL_TRANSACTION;

	public OnDialListenerStub() {
		this.attachInterface(this, DESCRIPTOR);
	}

	public static IOnDialListener asInterface(IBinder obj) {
		if (obj == null) {
			return null;
		}
		IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
		if (iin != null && iin instanceof IOnDialListener) {
			return (IOnDialListener) iin;
		}
		return new OnDialListenerProxy(obj);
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

		case TRANSACTION_onDialStatus:
			data.enforceInterface(DESCRIPTOR);
			// Writes no-exception after the callback returns, so the sender's transact blocks
			// until the status has been handled.
			this.onDialStatus(data.readInt());
			reply.writeNoException();
			return true;
		}

		return super.onTransact(code, data, reply, flags);
	}
}
