/*
 * Server-side base for the cash box driver: a subclass implements setListener, and onTransact
 * unpacks incoming Parcels and calls it. The constructor registers this object under the
 * descriptor, so asInterface can return it directly to callers in the same process. Callers
 * holding a remote binder get a CashBoxDriverProxy instead, whose descriptor and transaction code
 * match the ones checked here.
 */
package com.dorsaza.upos.uapi.device.cashbox;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public abstract class CashBoxDriverStub extends Binder implements CashBoxDriver {

	private static final String DESCRIPTOR = "com.dorsaza.upos.uapi.device.cashbox.CashBoxDriver";

	/** Constructs the stub at attach it to the interface. */
	public CashBoxDriverStub() {
		// Without this registration queryLocalInterface would find nothing, and even same-process
		// callers would go through a Parcel round trip.
		this.attachInterface(this, DESCRIPTOR);
	}

	/**
	 * Cast an IBinder object into an CashBoxDriver interface, generating a proxy if needed.
	 */
	public static CashBoxDriver asInterface(IBinder obj) {
		if ((obj == null)) {
			return null;
		}
		IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
		if (((iin != null) && (iin instanceof CashBoxDriver))) {
			return ((CashBoxDriver) iin);
		}
		return new CashBoxDriverProxy(obj);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws RemoteException {
		switch (code) {
			case INTERFACE_TRANSACTION: {
				reply.writeString(DESCRIPTOR);
				return true;
			}
			case TRANSACTION_setListener: {
				// enforceInterface throws SecurityException if the caller's token differs, before
				// any argument is read.
				data.enforceInterface(DESCRIPTOR);
				CashBoxListener _arg0;
				// A null binder yields a null listener, so the implementation must accept null.
				_arg0 = CashBoxListenerStub.asInterface(data.readStrongBinder());
				this.setListener(_arg0);
				reply.writeNoException();
				return true;
			}
		}
		return super.onTransact(code, data, reply, flags);
	}

	/**
	 * Equals FIRST_CALL_TRANSACTION, which is 1, and the proxy sends this same constant.
	 */
	static final int TRANSACTION_setListener = (IBinder.FIRST_CALL_TRANSACTION + 0);
}
