/*
 * Server side of Beeper: a subclass supplies beep, and onTransact unpacks each incoming call into
 * it, while asInterface gives callers either that same object within the process or a BeeperProxy
 * across processes.
 */
package com.dorsaza.upos.uapi.device.beeper;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BeeperStub extends Binder implements Beeper {
	private static final String DESCRIPTOR = "com.dorsaza.upos.uapi.device.beeper.Beeper";

	/** Constructs the stub at attach it to the interface. */
	public BeeperStub() {
		// Registers this object so that queryLocalInterface in asInterface returns it directly
		// within the same process.
		this.attachInterface(this, DESCRIPTOR);
	}

	/**
	 * Cast an IBinder object into an Beeper interface, generating a proxy if needed.
	 */
	public static Beeper asInterface(IBinder obj) {
		if ((obj == null)) {
			return null;
		}
		IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
		if (((iin != null) && (iin instanceof Beeper))) {
			return ((Beeper) iin);
		}
		return new BeeperProxy(obj);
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
			case TRANSACTION_beep:
				// Rejects parcels whose interface token differs from DESCRIPTOR before the mode is
				// read.
				data.enforceInterface(DESCRIPTOR);
				int _arg0;
				_arg0 = data.readInt();
				this.beep(_arg0);
				reply.writeNoException();
				return true;
		}
		// Codes not handled above go to Binder's default handling.
		return super.onTransact(code, data, reply, flags);
	}

	static final int TRANSACTION_beep = (IBinder.FIRST_CALL_TRANSACTION + 0);
}
