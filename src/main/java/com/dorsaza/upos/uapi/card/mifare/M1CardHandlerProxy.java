/*
 * Client side of the card handler Binder interface. Each method writes the interface token and its
 * arguments into a Parcel and transacts with the stub's matching code. It then rethrows any remote
 * exception and reads back an int result. Arguments must go in exactly the order
 * M1CardHandlerStub.onTransact reads them, since a Parcel carries no field names.
 */
package com.dorsaza.upos.uapi.card.mifare;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class M1CardHandlerProxy implements M1CardHandler {
	/**
	 * Binder of the remote service; every call goes through its transact.
	 */
	private IBinder mRemote;

	M1CardHandlerProxy(IBinder remote) {
		mRemote = remote;
	}

	@Override
	public IBinder asBinder() {
		return mRemote;
	}

	public String getDescriptor() {
		return "com.dorsaza.upos.uapi.card.mifare.M1CardHandler";
	}

	@Override
	public int authenticate(int keyType, int blockAddr, byte[] key, byte[] uid)
			throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		final String DESCRIPTOR = "com.dorsaza.upos.uapi.card.mifare.M1CardHandler";
		int _result;
		try {
			// Write order must match the stub's reads: keyType, blockAddr, key, uid.
			_data.writeInterfaceToken(DESCRIPTOR);
			_data.writeInt(keyType);
			_data.writeInt(blockAddr);
			_data.writeByteArray(key);
			_data.writeByteArray(uid);
			mRemote.transact(M1CardHandlerStub.TRANSACTION_authenticate, _data,
					_reply, 0);
			// Rethrows an exception the service wrote into the reply before the result int is
			// read; the finally block recycles both Parcels whether or not this throws.
			_reply.readException();
			_result = _reply.readInt();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	@Override
	public int readBlock(int blockAddr, byte[] block)
			throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		final String DESCRIPTOR = "com.dorsaza.upos.uapi.card.mifare.M1CardHandler";
		int _result;
		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			_data.writeInt(blockAddr);
			
			// Only the buffer length is sent, or -1 for null, and the stub allocates that many
			// bytes for the service to fill; for a 16-byte block the Parcel carries blockAddr,
			// then 16.
			if (block==null) { 
				_data.writeInt(-1); 
			} else {
				_data.writeInt(block.length);
			} 
			
			mRemote.transact(M1CardHandlerStub.TRANSACTION_readBlock, _data,
					_reply, 0);
			_reply.readException();
			_result = _reply.readInt();
			// Copies the returned bytes into the caller's own array, so block must have the length
			// the stub writes back.
			_reply.readByteArray(block);
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	@Override
	public int writeBlock(int blockAddr, byte[] block)
			throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		final String DESCRIPTOR = "com.dorsaza.upos.uapi.card.mifare.M1CardHandler";
		int _result;
		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			_data.writeInt(blockAddr);
			_data.writeByteArray(block);
			mRemote.transact(M1CardHandlerStub.TRANSACTION_writeBlock, _data,
					_reply, 0);
			_reply.readException();
			_result = _reply.readInt();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	@Override
	public int transfer(int cmd, int blockAddr, byte[] pValue,int data_len)
			throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		final String DESCRIPTOR = "com.dorsaza.upos.uapi.card.mifare.M1CardHandler";
		int _result;
		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			_data.writeInt(cmd);
			_data.writeInt(blockAddr);
			_data.writeByteArray(pValue);
			// data_len goes after pValue, as the stub reads it; pValue is only sent and never
			// copied back.
			_data.writeInt(data_len);
			mRemote.transact(M1CardHandlerStub.TRANSACTION_transfer, _data,
					_reply, 0);
			_reply.readException();
			_result = _reply.readInt();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}
}
