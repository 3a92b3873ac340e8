/*
 * Receives scanner requests on the service side of a Binder connection and passes them to the
 * abstract Scanner methods a subclass implements. onTransact checks the interface token and
 * unpacks each call's arguments in a fixed order that the sending side must match. It then calls
 * the method and writes a reply that holds only the no-exception header. asInterface serves
 * clients: it returns the object itself when the binder lives in their process and a ScannerProxy
 * otherwise. The three call codes at the bottom must agree with the codes the sender uses.
 */
package com.dorsaza.upos.uapi.device.scanner;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ScannerStub extends Binder implements Scanner {
	private static final String DESCRIPTOR = "com.dorsaza.upos.uapi.device.scanner.Scanner";

	/** Constructs the stub at attach it to the interface. */
	public ScannerStub() {
		this.attachInterface(this, DESCRIPTOR);
	}

	/**
	 * Cast an IBinder object into an Scanner interface, generating a proxy if needed.
	 */
	public static Scanner asInterface(IBinder obj) {
		if ((obj == null)) {
			return null;
		}
		IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
		// A binder created in this process carries the attached object, so calls skip parceling;
		// any other binder is wrapped for remote calls.
		if (((iin != null) && (iin instanceof Scanner))) {
			return ((Scanner) iin);
		}
		return new ScannerProxy(obj);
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
			case TRANSACTION_initScanner: {
				data.enforceInterface(DESCRIPTOR);
				Bundle _arg0;
				// A nonzero leading int means a Bundle follows; zero means the caller sent null.
				if (data.readInt() != 0) {
					_arg0 = Bundle.CREATOR.createFromParcel(data);
				} else {
					_arg0 = null;
				}
				this.initScanner(_arg0);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_startScan: {
				data.enforceInterface(DESCRIPTOR);
				int _arg0;
				_arg0 = data.readInt();
				IScanListener _arg1;
				_arg1 = ScanListener.asInterface(data.readStrongBinder());
				this.startScan(_arg0, _arg1);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_stopScan: {
				data.enforceInterface(DESCRIPTOR);
				this.stopScan();
				reply.writeNoException();
				return true;
			}
		}
		return super.onTransact(code, data, reply, flags);
	}

	static final int TRANSACTION_initScanner = (IBinder.FIRST_CALL_TRANSACTION + 0);
	static final int TRANSACTION_startScan = (IBinder.FIRST_CALL_TRANSACTION + 1);
	static final int TRANSACTION_stopScan = (IBinder.FIRST_CALL_TRANSACTION + 2);
}
