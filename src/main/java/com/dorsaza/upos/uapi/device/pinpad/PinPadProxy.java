/*
 * Forwards each PIN pad call across a binder: every method obtains two pooled parcels, writes the
 * interface token and its arguments, makes a blocking transact with its transaction code, rethrows
 * any remote exception through readException, reads any result and recycles both parcels in
 * finally. The methods share only mRemote, so this code imposes no call order. Booleans travel as
 * 1/0 ints, byte arrays and strings carry Parcel's own length prefix, listeners travel as binders,
 * and the Bundle reply sits behind a presence flag.
 */
package com.dorsaza.upos.uapi.device.pinpad;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of PinPad: writes each call in the order PinPadStub reads it and reads the reply in
 * the order it writes.
 */
class PinPadProxy implements PinPad {

	/** 远程对象 */
	private IBinder mRemote;

	PinPadProxy(IBinder remote) {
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
	 * Written as the first item of every call; it must equal the descriptor that the receiving
	 * stub enforces.
	 */
	private static final String DESCRIPTOR = "com.dorsaza.upos.uapi.device.pinpad.PinPad";

	@Override
	public int selectKeyGroup(int keyCategoryType) throws RemoteException {
		// Parcel.obtain takes parcels from a shared pool; each one must be recycled exactly once,
		// which the finally block does.
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		int _result;
		try {
			// Every call starts with this token, and the receiving side checks it before reading
			// keyCategoryType.
			_data.writeInterfaceToken(DESCRIPTOR);
			_data.writeInt(keyCategoryType);
			// Flags 0 makes the call blocking: transact returns only after the remote reply has
			// been filled in.
			mRemote.transact(PinPadStub.TRANSACTION_selectKeyGroup, _data, _reply, 0);
			// Rethrows any exception the remote wrote, so the int result is read only after a
			// normal return.
			_reply.readException();
			_result = _reply.readInt();
		} finally {
			// Recycling in finally returns both parcels to the pool even when transact or
			// readException throws.
			_reply.recycle();
			_data.recycle();
		}
		// _result is set only on the normal path; any exception leaves the method before this
		// return.
		return _result;
	}

	@Override
	public int loadKey(int keyIndex, byte[] keyValue, int keyLen, boolean keyType) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		int _result;
		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			_data.writeInt(keyIndex);
			// writeByteArray prefixes the length and writes -1 for a null keyValue, so the
			// receiver can tell null from empty; keyLen is sent separately and is not checked
			// against the array here.
			_data.writeByteArray(keyValue);
			_data.writeInt(keyLen);
			// keyType is sent as an int, 1 for true and 0 for false.
			_data.writeInt(((keyType) ? (1) : (0)));
			mRemote.transact(PinPadStub.TRANSACTION_loadKey, _data, _reply, 0);
			_reply.readException();
			_result = _reply.readInt();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	@Override
	public int loadKeyWithChecksum(int checkModel, byte[] keyValue, int keyLength, int keyId, boolean autoCheck) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		int _result;
		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			_data.writeInt(checkModel);
			// The array sits between checkModel and keyLength, and the receiving side must read
			// the values in exactly this order.
			_data.writeByteArray(keyValue);
			_data.writeInt(keyLength);
			_data.writeInt(keyId);
			// autoCheck is sent as 1 or 0.
			_data.writeInt(((autoCheck) ? (1) : (0)));
			mRemote.transact(PinPadStub.TRANSACTION_loadKeyWithChecksum, _data, _reply, 0);
			_reply.readException();
			_result = _reply.readInt();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	@Override
	public int setKeyUsage(int keyID, int mode) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		int _result;
		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			_data.writeInt(keyID);
			_data.writeInt(mode);
			mRemote.transact(PinPadStub.TRANSACTION_setKeyUsage, _data, _reply, 0);
			_reply.readException();
			_result = _reply.readInt();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	@Override
	public int writeKeyData(int offset, int appLen, byte[] inBuffer, int index) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		int _result;
		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			_data.writeInt(offset);
			_data.writeInt(appLen);
			// inBuffer is written whole with its length prefix; offset and appLen travel as
			// separate ints and are not applied to the array on this side.
			_data.writeByteArray(inBuffer);
			_data.writeInt(index);
			mRemote.transact(PinPadStub.TRANSACTION_writeKeyData, _data, _reply, 0);
			_reply.readException();
			_result = _reply.readInt();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	@Override
	public int verifyMac(int iLen, byte[] data, int key) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		int _result;
		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			_data.writeInt(iLen);
			// data is sent whole between iLen and key; iLen is not compared with data.length here.
			_data.writeByteArray(data);
			_data.writeInt(key);
			mRemote.transact(PinPadStub.TRANSACTION_verifyMac, _data, _reply, 0);
			_reply.readException();
			_result = _reply.readInt();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	@Override
	public byte[] getKeyCheckValue(int checkValueLength, int keyIndex) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		byte[] _result;
		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			_data.writeInt(checkValueLength);
			_data.writeInt(keyIndex);
			mRemote.transact(PinPadStub.TRANSACTION_getKeyCheckValue, _data, _reply, 0);
			_reply.readException();
			// createByteArray reads the length prefix and returns a new array, or null if the
			// remote wrote -1.
			_result = _reply.createByteArray();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	@Override
	public int encryptData(int muTheKeyType, int muWkeyID, byte[] dataIn, int muLen, int muMkeyID, byte[] dataOut) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		int _result;
		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			// Five inputs come before the output buffer's length, in the order the receiving side
			// reads them.
			_data.writeInt(muTheKeyType);
			_data.writeInt(muWkeyID);
			_data.writeByteArray(dataIn);
			_data.writeInt(muLen);
			_data.writeInt(muMkeyID);
			// Only the length of the output buffer is sent; -1 stands for null.
			if (dataOut == null) {
				_data.writeInt(-1);
			} else {
				_data.writeInt(dataOut.length);
			}
			mRemote.transact(PinPadStub.TRANSACTION_encryptData, _data, _reply, 0);
			_reply.readException();
			// The int result comes before the filled buffer, so these two reads must stay in this
			// order; Parcel.readByteArray then requires dataOut's length to equal the array length
			// in the reply and throws a RuntimeException otherwise.
			_result = _reply.readInt();
			// The filled buffer follows the result and is copied into the caller's array.
			_reply.readByteArray(dataOut);
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	@Override
	public byte[] calculateMac(int keyId, int muKeyType, int length, byte[] data) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		byte[] _result;
		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			_data.writeInt(keyId);
			_data.writeInt(muKeyType);
			_data.writeInt(length);
			// length travels apart from data and is not checked against data.length on this side.
			_data.writeByteArray(data);
			mRemote.transact(PinPadStub.TRANSACTION_calculateMac, _data, _reply, 0);
			_reply.readException();
			// The MAC comes back as a new array; a length of -1 in the reply yields null.
			_result = _reply.createByteArray();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	@Override
	public byte[] decryptData(int key, byte[] data, int muLen, int muWkeyID, int muKeyType) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		byte[] _result;
		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			_data.writeInt(key);
			_data.writeByteArray(data);
			_data.writeInt(muLen);
			_data.writeInt(muWkeyID);
			_data.writeInt(muKeyType);
			mRemote.transact(PinPadStub.TRANSACTION_decryptData, _data, _reply, 0);
			_reply.readException();
			// Decrypted bytes arrive as a fresh array instead of in a caller buffer, unlike
			// encryptData.
			_result = _reply.createByteArray();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	@Override
	public byte[] encryptPinBlock(int key, byte[] muIV, int muTheKeyType, int length, int muLmkeyID) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		byte[] _result;
		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			_data.writeInt(key);
			// muIV may be null, in which case writeByteArray sends the length -1.
			_data.writeByteArray(muIV);
			_data.writeInt(muTheKeyType);
			_data.writeInt(length);
			_data.writeInt(muLmkeyID);
			mRemote.transact(PinPadStub.TRANSACTION_encryptPinBlock, _data, _reply, 0);
			_reply.readException();
			// Returns the block from the reply, or null if the remote wrote a null array.
			_result = _reply.createByteArray();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	@Override
	public boolean isKeyExist(int keyID) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		boolean _result;
		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			_data.writeInt(keyID);
			mRemote.transact(PinPadStub.TRANSACTION_isKeyExist, _data, _reply, 0);
			_reply.readException();
			// The remote writes the boolean as an int, and any nonzero value reads as true.
			_result = (0 != _reply.readInt());
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	@Override
	public boolean isReady() throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		boolean _result;
		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			// No arguments follow the token.
			mRemote.transact(PinPadStub.TRANSACTION_isReady, _data, _reply, 0);
			_reply.readException();
			// The reply carries the exception marker and then a 1/0 int.
			_result = (0 != _reply.readInt());
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	@Override
	public byte[] getPinPadInfo() throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		byte[] _result;
		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			mRemote.transact(PinPadStub.TRANSACTION_getPinPadInfo, _data, _reply, 0);
			_reply.readException();
			// Returns the array as the remote sent it, or null when it wrote a null array.
			_result = _reply.createByteArray();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	@Override
	public int startPinInput(OnPinPadInputListener listener, int timeOut) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		int _result;
		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			// Only the listener's binder crosses the call; a null listener is sent as a null
			// binder.
			_data.writeStrongBinder((listener != null ? listener.asBinder() : null));
			_data.writeInt(timeOut);
			mRemote.transact(PinPadStub.TRANSACTION_startPinInput, _data, _reply, 0);
			_reply.readException();
			_result = _reply.readInt();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	@Override
	public int getPinBlock(byte[] key, int length, int mode, OnPinPadInputListener listener) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		int _result;
		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			_data.writeByteArray(key);
			_data.writeInt(length);
			_data.writeInt(mode);
			// Here the listener is written last, after key, length and mode, unlike startPinInput
			// where it comes first.
			_data.writeStrongBinder((listener != null ? listener.asBinder() : null));
			mRemote.transact(PinPadStub.TRANSACTION_getPinBlock, _data, _reply, 0);
			_reply.readException();
			_result = _reply.readInt();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	@Override
	public boolean isBusy() throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		boolean _result;
		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			// Same shape as isReady: only the token is sent, and the boolean is read back from a
			// nonzero int.
			mRemote.transact(PinPadStub.TRANSACTION_isBusy, _data, _reply, 0);
			_reply.readException();
			_result = (0 != _reply.readInt());
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	@Override
	public boolean isKeyInjected() throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		boolean _result;
		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			mRemote.transact(PinPadStub.TRANSACTION_isKeyInjected, _data, _reply, 0);
			_reply.readException();
			_result = (0 != _reply.readInt());
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	@Override
	public void setInputTimeout(int timeout) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			_data.writeInt(timeout);
			mRemote.transact(PinPadStub.TRANSACTION_setInputTimeout, _data, _reply, 0);
			// A void call: the reply holds only the exception marker that readException checks.
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public void setDisplayMessage(String message, int line) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			// writeString sends null as its own value, so a null message reaches the remote as
			// null.
			_data.writeString(message);
			_data.writeInt(line);
			mRemote.transact(PinPadStub.TRANSACTION_setDisplayMessage, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public void setInputMode(int mode) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			// mode goes as a plain int, and the reply carries no value.
			_data.writeInt(mode);
			mRemote.transact(PinPadStub.TRANSACTION_setInputMode, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public void setPinLengths(int[] length) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			// writeIntArray prefixes the count and writes -1 for a null array, so the remote
			// receives the entries in their order.
			_data.writeIntArray(length);
			mRemote.transact(PinPadStub.TRANSACTION_setPinLengths, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public Bundle getPinPadConfig() throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		Bundle _result;
		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			mRemote.transact(PinPadStub.TRANSACTION_getPinPadConfig, _data, _reply, 0);
			// readException must run before the presence flag is read, because the exception
			// marker comes first in the reply.
			_reply.readException();
			// A presence flag precedes the Bundle: 0 means null.
			if ((0 != _reply.readInt())) {
				// Bundle.CREATOR rebuilds the Bundle from the bytes that follow the flag.
				_result = Bundle.CREATOR.createFromParcel(_reply);
			} else {
				_result = null;
			}
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	@Override
	public boolean isFunctionSupported(int function) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		boolean _result;
		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			_data.writeInt(function);
			mRemote.transact(PinPadStub.TRANSACTION_isFunctionSupported, _data, _reply, 0);
			_reply.readException();
			_result = (0 != _reply.readInt());
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	@Override
	public String getSetting(int indicate, String section, String defVal) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		String _result;
		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			_data.writeInt(indicate);
			// section is written before defVal; the two strings are told apart only by position.
			_data.writeString(section);
			_data.writeString(defVal);
			mRemote.transact(PinPadStub.TRANSACTION_getSetting, _data, _reply, 0);
			_reply.readException();
			// readString may return null if the remote wrote a null string.
			_result = _reply.readString();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	@Override
	public String queryStringDefault(int Model, String keyItem, String defVal) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		String _result;
		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			_data.writeInt(Model);
			// Same layout as getSetting: an int and then two strings, with a single string in the
			// reply.
			_data.writeString(keyItem);
			_data.writeString(defVal);
			mRemote.transact(PinPadStub.TRANSACTION_queryStringDefault, _data, _reply, 0);
			_reply.readException();
			_result = _reply.readString();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}
}
