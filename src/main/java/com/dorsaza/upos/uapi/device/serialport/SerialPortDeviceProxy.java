/*
 * Sends SerialPortDevice calls over Binder to a port object in another process. Each method
 * obtains a request parcel and a reply parcel and writes the interface token and its arguments in
 * the order SerialPortDeviceStub reads them. It transacts with the matching code, rethrows any
 * exception the stub recorded and reads the int result where there is one. Both parcels are
 * recycled in finally, even when the call throws. recv is the one call that also fills an argument
 * from the reply.
 */
package com.dorsaza.upos.uapi.device.serialport;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Marshals the serial port calls into parcels for the remote port.
 */
class SerialPortDeviceProxy implements SerialPortDevice {

	/** 远程对象 */
	private IBinder mRemote;

	SerialPortDeviceProxy(IBinder remote) {
		mRemote = remote;
	}

	@Override
	public IBinder asBinder() {
		return mRemote;
	}

	public String getInterfaceDescriptor() {
		return DESCRIPTOR;
	}

	/**
	 * Written first in every request; the stub's enforceInterface rejects a request whose token
	 * differs.
	 */
	private static final String DESCRIPTOR = "com.dorsaza.upos.uapi.device.serialport.SerialPortDevice";

	@Override
	public int connect(String device) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		int _result;
		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			_data.writeString(device);
			// Flag 0 makes this a blocking call that returns only after the stub has filled the
			// reply.
			mRemote.transact(SerialPortDeviceStub.TRANSACTION_connect, _data, _reply, 0);
			// Must run before the result is read, because the stub writes the exception header
			// ahead of the int.
			_reply.readException();
			_result = _reply.readInt();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	@Override
	public int send(byte[] data, int length) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		int _result;
		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			_data.writeByteArray(data);
			_data.writeInt(length);
			mRemote.transact(SerialPortDeviceStub.TRANSACTION_send, _data, _reply, 0);
			_reply.readException();
			_result = _reply.readInt();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	@Override
	public int recv(byte[] buffer, int length, long timeout) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		int _result;
		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			// Only the buffer's size crosses, never its contents: a 64-byte buffer sends 64 and a
			// null buffer sends -1.
			if (buffer == null) {
				_data.writeInt(-1);
			} else {
				_data.writeInt(buffer.length);
			}
			_data.writeInt(length);
			_data.writeLong(timeout);
			mRemote.transact(SerialPortDeviceStub.TRANSACTION_recv, _data, _reply, 0);
			_reply.readException();
			_result = _reply.readInt();
			// Copies the received bytes into the caller's buffer.
			_reply.readByteArray(buffer);
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	@Override
	public int disconnect() throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		int _result;
		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			mRemote.transact(SerialPortDeviceStub.TRANSACTION_disconnect, _data, _reply, 0);
			_reply.readException();
			_result = _reply.readInt();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	@Override
	public void clrBuffer() throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			mRemote.transact(SerialPortDeviceStub.TRANSACTION_clrBuffer, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}
}
