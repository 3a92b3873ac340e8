/*
 * Receiving side for cash box status callbacks: a subclass implements onStatusChanged, and
 * onTransact checks the token, reads the status int and calls it. asInterface returns the local
 * object when the binder lives in this process and otherwise wraps it in CashBoxListenerProxy.
 */
package com.dorsaza.upos.uapi.device.cashbox;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class CashBoxListenerStub extends Binder implements CashBoxListener {
	private static final String DESCRIPTOR = "com.dorsaza.upos.uapi.device.cashbox.CashBoxListener";

	/** Constructs the stub at attach it to the interface. */
	public CashBoxListenerStub() {
		this.attachInterface(this, DESCRIPTOR);
	}

	/**
	 * Cast an IBinder object into an CashBoxListener interface, generating a proxy if needed.
	 */
	public static CashBoxListener asInterface(IBinder obj) {
		if ((obj == null)) {
			return null;
		}
		IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
		if (((iin != null) && (iin instanceof CashBoxListener))) {
			return ((CashBoxListener) iin);
		}
		return new CashBoxListenerProxy(obj);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		switch (code) {
			// Descriptor queries are answered without any token check.
			case INTERFACE_TRANSACTION:
				reply.writeString(DESCRIPTOR);
				return true;
			case TRANSACTION_onStatusChanged:
				data.enforceInterface(DESCRIPTOR);
				int _arg0;
				// Reads follow the write order, token first and then the status.
				_arg0 = data.readInt();
				this.onStatusChanged(_arg0);
				reply.writeNoException();
				return true;
		}
		// Unknown codes go to Binder's default handling, which returns false for codes it does not
		// recognise.
		return super.onTransact(code, data, reply, flags);
	}

	static final int TRANSACTION_onStatusChanged = (IBinder.FIRST_CALL_TRANSACTION + 0);
}
