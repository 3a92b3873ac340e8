/*
 * Server-side base for the LED driver. The constructor registers the object so same-process
 * callers get it back from asInterface, while other callers get an LEDDriverProxy. onTransact
 * checks the token, reads the LED id and the flag in write order and calls setLedState.
 */
package com.dorsaza.upos.uapi.device.led;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public abstract class LEDDriverStub extends Binder implements LEDDriver {

	private static final String DESCRIPTOR = "com.dorsaza.upos.uapi.device.led.LEDDriver";

	/** Constructs the stub at attach it to the interface. */
	public LEDDriverStub() {
		this.attachInterface(this, DESCRIPTOR);
	}

	/**
	 * Cast an IBinder object into an LEDDriver interface, generating a proxy if needed.
	 */
	public static LEDDriver asInterface(IBinder obj) {
		if ((obj == null)) {
			return null;
		}
		IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
		if (((iin != null) && (iin instanceof LEDDriver))) {
			return ((LEDDriver) iin);
		}
		return new LEDDriverProxy(obj);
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
			case TRANSACTION_setLedState: {
				// Throws SecurityException when the interface token does not match.
				data.enforceInterface(DESCRIPTOR);
				int _arg0;
				_arg0 = data.readInt();
				boolean _arg1;
				// Any nonzero int becomes true, matching the 1/0 encoding.
				_arg1 = (0 != data.readInt());
				this.setLedState(_arg0, _arg1);
				reply.writeNoException();
				return true;
			}
		}
		return super.onTransact(code, data, reply, flags);
	}

	/**
	 * Equals FIRST_CALL_TRANSACTION (1), the same code the proxy sends.
	 */
	static final int TRANSACTION_setLedState = (IBinder.FIRST_CALL_TRANSACTION + 0);
}
