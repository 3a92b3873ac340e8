/*
 * Serves SerialPortDevice calls that arrive over Binder by mapping each transaction code to the
 * abstract method a subclass implements. Every call case checks the interface token, reads
 * arguments in the order SerialPortDeviceProxy writes them and runs the method. It then writes the
 * no-exception header followed by any result. asInterface gives clients the object itself when it
 * lives in their process and a SerialPortDeviceProxy otherwise. The five codes at the bottom are
 * shared with the proxy, so their values must never change on one side only.
 */
package com.dorsaza.upos.uapi.device.serialport;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class SerialPortDeviceStub extends Binder implements SerialPortDevice {
	private static final String DESCRIPTOR = "com.dorsaza.upos.uapi.device.serialport.SerialPortDevice";

	/** Constructs the stub at attach it to the interface. */
	public SerialPortDeviceStub() {
		// Attaching under the token is what lets queryLocalInterface in asInterface return this
		// object to same-process callers.
		this.attachInterface(this, DESCRIPTOR);
	}

	/**
	 * Cast an IBinder object into an SerialPortDevice interface, generating a proxy if needed.
	 */
	public static SerialPortDevice asInterface(IBinder obj) {
		if ((obj == null)) {
			return null;
		}
		IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
		if (((iin != null) && (iin instanceof SerialPortDevice))) {
			return ((SerialPortDevice) iin);
		}
		return new SerialPortDeviceProxy(obj);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		switch (code) {
			case INTERFACE_TRANSACTION: {
				// Answers the framework's descriptor query; unlike the call cases, it does not
				// check a token first.
				reply.writeString(DESCRIPTOR);
				return true;
			}
			case TRANSACTION_connect: {
				data.enforceInterface(DESCRIPTOR);
				String _arg0;
				_arg0 = data.readString();
				int _result = this.connect(_arg0);
				reply.writeNoException();
				reply.writeInt(_result);
				return true;
			}
			case TRANSACTION_send: {
				data.enforceInterface(DESCRIPTOR);
				byte[] _arg0;
				// createByteArray gives null when the proxy wrote a null array, so send may
				// receive null.
				_arg0 = data.createByteArray();
				int _arg1;
				_arg1 = data.readInt();
				int _result = this.send(_arg0, _arg1);
				reply.writeNoException();
				reply.writeInt(_result);
				return true;
			}
			case TRANSACTION_recv: {
				data.enforceInterface(DESCRIPTOR);
				// Only the buffer length crosses in (-1 for null); a fresh buffer of that size is
				// filled here and sent back after the result.
				int _len = data.readInt();
				byte[] _arg0;
				if (_len < 0) {
					_arg0 = null;
				} else {
					// The proxy's readByteArray copies only into a buffer of the length it sent,
					// and this allocation keeps that length: 64 in, 64 back.
					_arg0 = new byte[_len];
				}
				int _arg1;
				_arg1 = data.readInt();
				long _arg2;
				_arg2 = data.readLong();
				int _result = this.recv(_arg0, _arg1, _arg2);
				reply.writeNoException();
				reply.writeInt(_result);
				reply.writeByteArray(_arg0);
				return true;
			}
			case TRANSACTION_disconnect: {
				data.enforceInterface(DESCRIPTOR);
				int _result = this.disconnect();
				reply.writeNoException();
				reply.writeInt(_result);
				return true;
			}
			case TRANSACTION_clrBuffer: {
				data.enforceInterface(DESCRIPTOR);
				this.clrBuffer();
				reply.writeNoException();
				return true;
			}
		}
		// Codes not handled above go to Binder's default handling.
		return super.onTransact(code, data, reply, flags);
	}

	static final int TRANSACTION_connect = (IBinder.FIRST_CALL_TRANSACTION + 0);
	static final int TRANSACTION_send = (IBinder.FIRST_CALL_TRANSACTION + 1);
	static final int TRANSACTION_recv = (IBinder.FIRST_CALL_TRANSACTION + 2);
	static final int TRANSACTION_disconnect = (IBinder.FIRST_CALL_TRANSACTION + 3);
	static final int TRANSACTION_clrBuffer = (IBinder.FIRST_CALL_TRANSACTION + 4);
}
