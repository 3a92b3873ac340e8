package com.dorsaza.upos.uapi.card.cpu;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * Server side: a subclass implements CPUCardHandler, and onTransact reads each call in the order
 * the proxy writes it.
 */
public abstract class CPUCardHandlerStub extends Binder implements CPUCardHandler {
	private static final String DESCRIPTOR = "com.dorsaza.upos.uapi.card.cpu.CPUCardHandler";

	/** Construct the stub and attach it to the interface. */
	public CPUCardHandlerStub() {
		// This lets queryLocalInterface in asInterface find this object when caller and stub share
		// a process.
		this.attachInterface(this, DESCRIPTOR);
	}

	/**
	 * Cast an IBinder object into an com.dorsaza.upos.uapi.card.cpu.CPUCardHandler interface,
	 * generating a proxy if needed.
	 */
	public static CPUCardHandler asInterface(IBinder obj) {
		if (obj == null) {
			return null;
		}
		IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
		// In the same process the object is used directly with no parceling; otherwise calls go
		// through a proxy.
		if (iin != null && iin instanceof CPUCardHandler) {
			return (CPUCardHandler) iin;
		}
		return new CPUCardHandlerProxy(obj);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	// Define TRANSACTION_XX
	static final int TRANSACTION_isCardActive = (IBinder.FIRST_CALL_TRANSACTION + 0);
	/**
	 * The codes are positional; proxy and stub must number them the same, so reordering breaks a
	 * peer built with the old order.
	 */
	static final int TRANSACTION_getRandom = (IBinder.FIRST_CALL_TRANSACTION + 1);
	static final int TRANSACTION_transceive = (IBinder.FIRST_CALL_TRANSACTION + 2);
	static final int TRANSACTION_isCardPresent = (IBinder.FIRST_CALL_TRANSACTION + 3);
	static final int TRANSACTION_reset = (IBinder.FIRST_CALL_TRANSACTION + 4);
	static final int TRANSACTION_setPowerOn = (IBinder.FIRST_CALL_TRANSACTION + 5);

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
			throws RemoteException {
		switch (code) {
		case INTERFACE_TRANSACTION:
			// Answers an interface query with the descriptor.
			reply.writeString(DESCRIPTOR);
			return true;

		case TRANSACTION_isCardActive: {
			// Throws SecurityException when the caller's token is not DESCRIPTOR.
			data.enforceInterface(DESCRIPTOR);
			boolean result = this.isCardActive();
			// writeNoException comes first, matching the proxy's readException before the result.
			reply.writeNoException();
			reply.writeInt(result ? 1 : 0);
			return true;
		}

		case TRANSACTION_getRandom: {
			data.enforceInterface(DESCRIPTOR);
			// Only the buffer length crosses in (-1 for null); the filled buffer goes back after
			// the result.
			int len = data.readInt();
			byte[] buf;
			if (len < 0) {
				buf = null;
			} else {
				// A length of 0 gives an empty array, not null.
				buf = new byte[len];
			}
			boolean result = this.getRandom(buf);
			reply.writeNoException();
			reply.writeInt(result ? 1 : 0);
			reply.writeByteArray(buf);
			return true;
		}

		case TRANSACTION_transceive: {
			data.enforceInterface(DESCRIPTOR);
			APDUCmd cmd;
			if (data.readInt() != 0) {
				// The flag comes first, then the command, as the proxy writes them.
				cmd = APDUCmd.CREATOR.createFromParcel(data);
			} else {
				cmd = null;
			}
			int result = this.transceive(cmd);
			reply.writeNoException();
			reply.writeInt(result);
			// The command is written back after the result, so the proxy can copy the answer
			// into the caller's object.
			if (cmd != null) {
				reply.writeInt(1);
				// APDUCmd.writeToParcel ignores the flags, so this writes the same bytes as a
				// plain write.
				cmd.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
			} else {
				reply.writeInt(0);
			}
			return true;
		}

		case TRANSACTION_isCardPresent: {
			data.enforceInterface(DESCRIPTOR);
			boolean result = this.isCardPresent();
			reply.writeNoException();
			reply.writeInt(result ? 1 : 0);
			return true;
		}

		case TRANSACTION_reset: {
			data.enforceInterface(DESCRIPTOR);
			this.reset();
			reply.writeNoException();
			return true;
		}

		case TRANSACTION_setPowerOn: {
			data.enforceInterface(DESCRIPTOR);
			// As getRandom: the buffer length crosses in, the filled buffer goes back.
			int len = data.readInt();
			byte[] atr;
			if (len < 0) {
				atr = null;
			} else {
				atr = new byte[len];
			}
			boolean result = this.setPowerOn(atr);
			reply.writeNoException();
			reply.writeInt(result ? 1 : 0);
			reply.writeByteArray(atr);
			return true;
		}
		}
		// Any other code goes to Binder's default handling.
		return super.onTransact(code, data, reply, flags);
	}
}
