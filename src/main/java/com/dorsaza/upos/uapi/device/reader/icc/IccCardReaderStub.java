/*
 * Server-side base for an IccCardReader: a Binder whose onTransact unpacks incoming parcels and
 * calls isReady, close, searchCard or configure on the subclass. It writes results back in the
 * layout IccCardReaderProxy expects. asInterface is the entry point for callers holding an
 * IBinder: it returns the local object in-process, otherwise a proxy. The transaction codes shared
 * with the proxy are consecutive offsets from FIRST_CALL_TRANSACTION, so their order must match on
 * both sides.
 */
package com.dorsaza.upos.uapi.device.reader.icc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class IccCardReaderStub extends Binder implements IccCardReader {
	private static final String DESCRIPTOR = "com.dorsaza.upos.uapi.device.reader.icc.IccCardReader";

	/** Constructs the stub at attach it to the interface. */
	public IccCardReaderStub() {
		// Registering under DESCRIPTOR lets queryLocalInterface on this binder return this object,
		// which asInterface relies on for the in-process case.
		this.attachInterface(this, DESCRIPTOR);
	}

	/**
	 * Cast an IBinder object into an IccCardReader interface, generating a proxy if needed.
	 */
	public static IccCardReader asInterface(IBinder obj) {
		if ((obj == null)) {
			return null;
		}
		IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
		// A null iin means the binder is not a local IccCardReader, so calls go through a proxy.
		if (((iin != null) && (iin instanceof IccCardReader))) {
			return ((IccCardReader) iin);
		}
		return new IccCardReaderProxy(obj);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		switch (code) {
			case INTERFACE_TRANSACTION: {
				reply.writeString(DESCRIPTOR);
				return true;
			}
			case TRANSACTION_isReady: {
				// enforceInterface checks the token the proxy wrote and throws if it names a
				// different interface.
				data.enforceInterface(DESCRIPTOR);
				boolean _result = this.isReady();
				// writeNoException must precede the result so the proxy's readException passes
				// before it reads the int.
				reply.writeNoException();
				reply.writeInt(_result ? 1 : 0);
				return true;
			}
			case TRANSACTION_close: {
				data.enforceInterface(DESCRIPTOR);
				this.close();
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_searchCard: {
				data.enforceInterface(DESCRIPTOR);
				OnSearchIccCardListener _arg0;
				// The listener binder is wrapped by the listener stub's asInterface, so callbacks
				// to a remote listener go through OnSearchIccCardListenerProxy.
				_arg0 = OnSearchIccCardListenerStub.asInterface(data.readStrongBinder());
				int _arg1;
				_arg1 = data.readInt();
				String[] _arg2;
				_arg2 = data.createStringArray();
				this.searchCard(_arg0, _arg1, _arg2);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_configure: {
				data.enforceInterface(DESCRIPTOR);
				Bundle _arg0;
				// A 0 flag means the caller passed null; 1 means a bundle follows.
				if (data.readInt() != 0) {
					_arg0 = Bundle.CREATOR.createFromParcel(data);
				} else {
					_arg0 = null;
				}
				boolean _result = this.configure(_arg0);
				reply.writeNoException();
				reply.writeInt(_result ? 1 : 0);
				return true;
			}
		}
		// Unknown codes fall back to Binder's default handling.
		return super.onTransact(code, data, reply, flags);
	}

	static final int TRANSACTION_isReady = (IBinder.FIRST_CALL_TRANSACTION + 0);
	static final int TRANSACTION_close = (IBinder.FIRST_CALL_TRANSACTION + 1);
	static final int TRANSACTION_searchCard = (IBinder.FIRST_CALL_TRANSACTION + 2);
	static final int TRANSACTION_configure = (IBinder.FIRST_CALL_TRANSACTION + 3);
}
