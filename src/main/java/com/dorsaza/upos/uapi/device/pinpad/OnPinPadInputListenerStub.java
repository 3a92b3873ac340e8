/*
 * Receiving side for PIN pad input callbacks: a subclass implements onInputData and onKeyPressed,
 * and onTransact routes each code to one of them. Every branch checks the token, reads arguments
 * in the order they were written, calls the method and writes the no-exception marker. asInterface
 * gives same-process callers this object and wraps other binders in OnPinPadInputListenerProxy.
 */
package com.dorsaza.upos.uapi.device.pinpad;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class OnPinPadInputListenerStub extends Binder implements OnPinPadInputListener {
	private static final String DESCRIPTOR = "com.dorsaza.upos.uapi.device.pinpad.OnPinPadInputListener";

	/** Constructs the stub at attach it to the interface. */
	public OnPinPadInputListenerStub() {
		this.attachInterface(this, DESCRIPTOR);
	}

	/**
	 * Cast an IBinder object into an OnPinPadInputListener interface, generating a proxy if needed.
	 */
	public static OnPinPadInputListener asInterface(IBinder obj) {
		if ((obj == null)) {
			return null;
		}
		IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
		if (((iin != null) && (iin instanceof OnPinPadInputListener))) {
			return ((OnPinPadInputListener) iin);
		}
		return new OnPinPadInputListenerProxy(obj);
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
			case TRANSACTION_onInputData:
				data.enforceInterface(DESCRIPTOR);
				int _arg0;
				_arg0 = data.readInt();
				byte[] _arg1;
				// createByteArray allocates a fresh array of the sent length, or returns null if a
				// null array was sent.
				_arg1 = data.createByteArray();
				this.onInputData(_arg0, _arg1);
				reply.writeNoException();
				return true;
			case TRANSACTION_onKeyPressed:
				data.enforceInterface(DESCRIPTOR);
				byte _arg;
				// Reads the single byte written for the key code.
				_arg = data.readByte();
				this.onKeyPressed(_arg);
				reply.writeNoException();
				return true;
		}
		return super.onTransact(code, data, reply, flags);
	}

	/**
	 * The codes are FIRST_CALL_TRANSACTION + 0 and + 1, so onInputData is 1 and onKeyPressed is 2.
	 * The proxy sends these same constants, and renumbering only one side would misroute calls.
	 */
	static final int TRANSACTION_onInputData = (IBinder.FIRST_CALL_TRANSACTION + 0);
	static final int TRANSACTION_onKeyPressed = (IBinder.FIRST_CALL_TRANSACTION + 1);
}
