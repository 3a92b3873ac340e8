/*
 * Receiving side of OnPrintListener: a subclass implements onPrintResult, onTransact decodes the
 * result code and calls it, and asInterface turns a binder from the printer side into either this
 * local object or an OnPrintListenerProxy.
 */
package com.dorsaza.upos.uapi.device.printer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class OnPrintListenerStub extends Binder implements OnPrintListener {
	private static final String DESCRIPTOR = "com.dorsaza.upos.uapi.device.printer.OnPrintListener";

	/** Constructs the stub at attach it to the interface. */
	public OnPrintListenerStub() {
		// Makes queryLocalInterface return this object for DESCRIPTOR, so callers in the same
		// process skip parceling.
		this.attachInterface(this, DESCRIPTOR);
	}

	/**
	 * Cast an IBinder object into an OnPrintListener interface, generating a proxy if needed.
	 */
	public static OnPrintListener asInterface(IBinder obj) {
		if ((obj == null)) {
			return null;
		}
		IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
		if (((iin != null) && (iin instanceof OnPrintListener))) {
			return ((OnPrintListener) iin);
		}
		return new OnPrintListenerProxy(obj);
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
			case TRANSACTION_onPrintResult:
				// Checks the token written by OnPrintListenerProxy before reading the single int.
				data.enforceInterface(DESCRIPTOR);
				int _arg0;
				_arg0 = data.readInt();
				this.onPrintResult(_arg0);
				reply.writeNoException();
				return true;
		}
		return super.onTransact(code, data, reply, flags);
	}

	/**
	 * Must match the code that OnPrintListenerProxy sends.
	 */
	static final int TRANSACTION_onPrintResult = (IBinder.FIRST_CALL_TRANSACTION + 0);
}
