/*
 * Service side of the card handler Binder interface: a concrete subclass implements the four card
 * methods. onTransact decodes each incoming Parcel by transaction code, calls the matching method,
 * and writes a no-exception marker plus the int result. asInterface gives callers either the local
 * object or an M1CardHandlerProxy, so one interface works in-process and across processes.
 */
package com.dorsaza.upos.uapi.card.mifare;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class M1CardHandlerStub extends Binder implements M1CardHandler {
	private static final String DESCRIPTOR = "com.dorsaza.upos.uapi.card.mifare.M1CardHandler";

	/** Construct the stub and attach it to the interface. */
	public M1CardHandlerStub() {
		// Registering under DESCRIPTOR lets queryLocalInterface in asInterface return this object
		// to callers in the same process.
		this.attachInterface(this, DESCRIPTOR);
	}

	/**
	 * Cast an IBinder object into an com.dorsaza.upos.uapi.card.mifare.M1CardHandler interface,
	 * generating a proxy if needed.
	 */
	public static M1CardHandler asInterface(IBinder obj) {
		if (obj == null) {
			return null;
		}
		IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
		if (iin != null && iin instanceof M1CardHandler) {
			return (M1CardHandler) iin;
		}
		// A binder from another process has no local interface, so calls are marshalled through
		// the proxy.
		return new M1CardHandlerProxy(obj);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	// Define TRANSACTION_XX
	static final int TRANSACTION_authenticate = (IBinder.FIRST_CALL_TRANSACTION + 0);
	/**
	 * Codes count up from FIRST_CALL_TRANSACTION in method order; the proxy sends these same
	 * constants, so changing one changes the wire protocol.
	 */
	static final int TRANSACTION_readBlock = (IBinder.FIRST_CALL_TRANSACTION + 1);
	static final int TRANSACTION_writeBlock = (IBinder.FIRST_CALL_TRANSACTION + 2);
	static final int TRANSACTION_transfer = (IBinder.FIRST_CALL_TRANSACTION + 3);

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
			throws RemoteException {
		int blockNo, returnCode;
		int expect_sub_len;
		byte[] data_buf = null;
		byte[] key = null;
		
		switch (code) {
		// Answers the framework's descriptor query with this interface's name.
		case INTERFACE_TRANSACTION:
			reply.writeString(DESCRIPTOR);
			return true;

		case TRANSACTION_authenticate: {
			// Rejects a Parcel whose interface token is not DESCRIPTOR before any argument is
			// read.
			data.enforceInterface(DESCRIPTOR);
			int keyType = data.readInt();
			int blockAddr = data.readInt();
			key = data.createByteArray();
			data_buf = data.createByteArray();
			returnCode = this.authenticate(keyType, blockAddr, key,
					data_buf);
			reply.writeNoException();
			reply.writeInt(returnCode);
			return true;
		}
		
		case TRANSACTION_readBlock: {
			data.enforceInterface(DESCRIPTOR);
			blockNo = data.readInt();
			expect_sub_len = data.readInt();
			// A negative length, which the proxy sends for a null buffer, yields null; otherwise a
			// zeroed buffer of that size, such as 16 bytes, is handed to readBlock to fill.
			if (expect_sub_len < 0) {
				data_buf = null;
			} else {
				data_buf = new byte[expect_sub_len];
			}

			returnCode = readBlock(blockNo, data_buf);

			reply.writeNoException();
			reply.writeInt(returnCode);
			// Written after the result, matching the proxy's read order.
			reply.writeByteArray(data_buf);
			return true;
		}

		case TRANSACTION_writeBlock: {
			data.enforceInterface(DESCRIPTOR);
			blockNo = data.readInt();
			// key here carries the block bytes to write.
			key = data.createByteArray();

			returnCode = this.writeBlock(blockNo, key);

			reply.writeNoException();
			reply.writeInt(returnCode);
			return true;
		}
		
		case TRANSACTION_transfer: {
			data.enforceInterface(DESCRIPTOR);
			int cmd=data.readInt();
			int blockAddr = data.readInt();
			byte[] pValue = data.createByteArray();
			int data_len = data.readInt();			
			returnCode = this.transfer(cmd, blockAddr, pValue,
					data_len);			
			reply.writeNoException();
			reply.writeInt(returnCode);
			return true;
		}
		}		
		// Unknown codes fall through to Binder's default handling.
		return super.onTransact(code, data, reply, flags);
	}
}
