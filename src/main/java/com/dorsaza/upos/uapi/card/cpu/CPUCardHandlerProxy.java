/*
 * Client side of the CPUCardHandler binder interface. Each method writes the interface token and
 * its arguments into a pooled request parcel and calls transact with the matching code from
 * CPUCardHandlerStub. It then rethrows any remote exception through readException and reads the
 * result in the order onTransact writes it. Both parcels are recycled in finally, also when
 * transact or readException throws.
 */
package com.dorsaza.upos.uapi.card.cpu;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class CPUCardHandlerProxy implements CPUCardHandler {
	private IBinder mRemote;

	CPUCardHandlerProxy(IBinder remote) {
		mRemote = remote;
	}

	@Override
	public IBinder asBinder() {
		return mRemote;
	}

	/**
	 * Must equal the stub's DESCRIPTOR, since onTransact checks the token with enforceInterface.
	 */
	public String getDescriptor() {
		return "com.dorsaza.upos.uapi.card.cpu.CPUCardHandler";
	}

	@Override
	public boolean isCardActive() throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		final String DESCRIPTOR = "com.dorsaza.upos.uapi.card.cpu.CPUCardHandler";
		boolean _result;
		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			// Flags 0 make a two-way call that blocks until the reply is in.
			mRemote.transact(CPUCardHandlerStub.TRANSACTION_isCardActive, _data,
					_reply, 0);
			_reply.readException();
			// Booleans travel as ints, any non-zero value meaning true.
			_result = _reply.readInt() != 0;
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	@Override
	public boolean getRandom(byte[] buf) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		final String DESCRIPTOR = "com.dorsaza.upos.uapi.card.cpu.CPUCardHandler";
		boolean _result;
		try {
			_data.writeInterfaceToken(DESCRIPTOR);

			// Only the buffer length is sent, -1 for null; the stub makes a fresh array of that
			// length and fills it.
			if (buf == null) {
				_data.writeInt(-1);
			} else {
				_data.writeInt(buf.length);
			}

			mRemote.transact(CPUCardHandlerStub.TRANSACTION_getRandom, _data,
					_reply, 0);
			_reply.readException();
			_result = _reply.readInt() != 0;
			// Copies the returned bytes into the caller's array in place, which is how the random
			// bytes reach the caller.
			_reply.readByteArray(buf);
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	@Override
	public int transceive(APDUCmd cmd) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		final String DESCRIPTOR = "com.dorsaza.upos.uapi.card.cpu.CPUCardHandler";
		int _result;
		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			if (cmd != null) {
				// The 1 or 0 marker tells the stub whether a command follows, so a null cmd
				// reaches the service as null.
				_data.writeInt(1);
				cmd.writeToParcel(_data, 0);
			} else {
				_data.writeInt(0);
			}
			mRemote.transact(CPUCardHandlerStub.TRANSACTION_transceive, _data,
					_reply, 0);
			_reply.readException();
			// The stub writes the result before the command, so it is read first.
			_result = _reply.readInt();
			// The answer is read back into the caller's object.
			if (_reply.readInt() != 0) {
				cmd.readFromParcel(_reply);
			}
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	@Override
	public boolean isCardPresent() throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		final String DESCRIPTOR = "com.dorsaza.upos.uapi.card.cpu.CPUCardHandler";
		boolean _result;
		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			mRemote.transact(CPUCardHandlerStub.TRANSACTION_isCardPresent, _data,
					_reply, 0);
			_reply.readException();
			_result = _reply.readInt() != 0;
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	@Override
	public void reset() throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		final String DESCRIPTOR = "com.dorsaza.upos.uapi.card.cpu.CPUCardHandler";
		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			mRemote.transact(CPUCardHandlerStub.TRANSACTION_reset, _data,
					_reply, 0);
			// reset has no result; this only rethrows a remote exception.
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public boolean setPowerOn(byte[] atr) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		final String DESCRIPTOR = "com.dorsaza.upos.uapi.card.cpu.CPUCardHandler";
		boolean _result;
		try {
			_data.writeInterfaceToken(DESCRIPTOR);

			if (atr == null) {
				_data.writeInt(-1);
			} else {
				_data.writeInt(atr.length);
			}

			mRemote.transact(CPUCardHandlerStub.TRANSACTION_setPowerOn, _data,
					_reply, 0);
			_reply.readException();
			_result = _reply.readInt() != 0;
			// The card's answer to reset is copied into the caller's atr array.
			_reply.readByteArray(atr);
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}
}
