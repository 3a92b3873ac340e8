/*
 * Server-side dispatcher for the PIN pad interface: a subclass implements the PinPad methods, and
 * onTransact maps each of 26 transaction codes to one of them. Arguments are read from the data
 * Parcel in the order they were written, and writeNoException is written before any result.
 * asInterface hands back the local object for same-process callers and otherwise wraps the binder
 * in a PinPadProxy. Booleans travel as ints, arrays and strings may arrive as null, and
 * encryptData also returns a filled output buffer after its result code.
 */
package com.dorsaza.upos.uapi.device.pinpad;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public abstract class PinPadStub extends Binder implements PinPad {
	private static final String DESCRIPTOR = "com.dorsaza.upos.uapi.device.pinpad.PinPad";

	/** Constructs the stub at attach it to the interface. */
	public PinPadStub() {
		// Registers this object under the descriptor so queryLocalInterface finds it and local
		// callers skip Parcel marshalling.
		this.attachInterface(this, DESCRIPTOR);
	}

	/**
	 * Cast an IBinder object into an PinPad interface, generating a proxy if needed.
	 */
	public static PinPad asInterface(IBinder obj) {
		// A null binder gives a null PinPad rather than a proxy.
		if ((obj == null)) {
			return null;
		}
		IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
		if (((iin != null) && (iin instanceof PinPad))) {
			return ((PinPad) iin);
		}
		return new PinPadProxy(obj);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		// Shared by loadKey and loadKeyWithChecksum for the key array and its length. Each case
		// assigns both before use, so no value carries over between calls.
		byte[] _arg0;
		int _arg1;
		switch (code) {
			// Descriptor queries are answered without a token check.
			case INTERFACE_TRANSACTION:
				reply.writeString(DESCRIPTOR);
				return true;
			case TRANSACTION_selectKeyGroup:
				// enforceInterface throws SecurityException if the caller's token differs, before
				// any argument is read.
				data.enforceInterface(DESCRIPTOR);
				int _arg;
				_arg = data.readInt();
				int _result = this.selectKeyGroup(_arg);
				reply.writeNoException();
				reply.writeInt(_result);
				return true;
			case TRANSACTION_loadKey:
				data.enforceInterface(DESCRIPTOR);
				int _arg02;
				// Reads keyIndex, keyValue and keyLen in that order, then keyType as an int where
				// any nonzero value means true.
				_arg02 = data.readInt();
				_arg0 = data.createByteArray();
				_arg1 = data.readInt();
				boolean _arg3;
				_arg3 = (0 != data.readInt());
				int _result2 = this.loadKey(_arg02, _arg0, _arg1, _arg3);
				reply.writeNoException();
				reply.writeInt(_result2);
				return true;
			case TRANSACTION_loadKeyWithChecksum:
				data.enforceInterface(DESCRIPTOR);
				int _arg03;
				// Wire order follows the declared signature: checkModel, keyValue, keyLength,
				// keyId, then autoCheck.
				_arg03 = data.readInt();
				_arg0 = data.createByteArray();
				_arg1 = data.readInt();
				int _arg23;
				_arg23 = data.readInt();
				boolean _arg32;
				_arg32 = (0 != data.readInt());
				int _result5 = this.loadKeyWithChecksum(_arg03, _arg0, _arg1, _arg23, _arg32);
				reply.writeNoException();
				reply.writeInt(_result5);
				return true;
			case TRANSACTION_setKeyUsage:
				data.enforceInterface(DESCRIPTOR);
				int _arg04;
				// The key id comes first and the mode second, matching setKeyUsage(keyID, mode).
				_arg04 = data.readInt();
				int _arg15;
				_arg15 = data.readInt();
				int _result6 = this.setKeyUsage(_arg04, _arg15);
				reply.writeNoException();
				reply.writeInt(_result6);
				return true;
			case TRANSACTION_writeKeyData:
				data.enforceInterface(DESCRIPTOR);
				int _arg05;
				// Reads offset, appLen, inBuffer, then index.
				_arg05 = data.readInt();
				int _arg16;
				_arg16 = data.readInt();
				byte[] _arg24;
				_arg24 = data.createByteArray();
				int _arg33;
				_arg33 = data.readInt();
				int _result7 = this.writeKeyData(_arg05, _arg16, _arg24, _arg33);
				reply.writeNoException();
				reply.writeInt(_result7);
				return true;
			case TRANSACTION_verifyMac:
				data.enforceInterface(DESCRIPTOR);
				int _arg06;
				// Reads iLen, data and key. Only the int result goes back, and the data array is
				// not written into the reply.
				_arg06 = data.readInt();
				byte[] _arg17;
				_arg17 = data.createByteArray();
				int _arg25;
				_arg25 = data.readInt();
				int _result8 = this.verifyMac(_arg06, _arg17, _arg25);
				reply.writeNoException();
				reply.writeInt(_result8);
				return true;
			case TRANSACTION_getKeyCheckValue:
				data.enforceInterface(DESCRIPTOR);
				int _arg07;
				// The first int goes to checkValueLength and the second to keyIndex. The returned
				// array, which may be null, is written length-first.
				_arg07 = data.readInt();
				int _arg18;
				_arg18 = data.readInt();
				byte[] _result9 = this.getKeyCheckValue(_arg07, _arg18);
				reply.writeNoException();
				reply.writeByteArray(_result9);
				return true;
			case TRANSACTION_encryptData:
				data.enforceInterface(DESCRIPTOR);
				int _arg08;
				_arg08 = data.readInt();
				int _arg19;
				_arg19 = data.readInt();
				byte[] _arg26;
				_arg26 = data.createByteArray();
				int _arg34;
				_arg34 = data.readInt();
				int _arg4;
				// Reads muTheKeyType, muWkeyID, dataIn, muLen, muMkeyID, then one more int giving
				// the size of the output buffer rather than its contents.
				_arg4 = data.readInt();
				int _arg5;
				_arg5 = data.readInt();
				byte[] _arg6;
				// dataOut is output-only: the stub allocates a zeroed array of the sent size and
				// the implementation fills it. For example, a size of 16 gives a 16-byte array,
				// while a negative size passes null and null is written back.
				if (_arg5 < 0) {
					_arg6 = null;
				} else {
					_arg6 = (new byte[_arg5]);
				}
				int _result10 = this.encryptData(_arg08, _arg19, _arg26, _arg34, _arg4, _arg6);
				reply.writeNoException();
				reply.writeInt(_result10);
				// Written after the int result, so the reader must take the result code first and
				// the buffer second.
				reply.writeByteArray(_arg6);
				return true;
			case TRANSACTION_calculateMac:
				data.enforceInterface(DESCRIPTOR);
				int _arg09;
				// Reads keyId, muKeyType and length, then the data array.
				_arg09 = data.readInt();
				int _arg110;
				_arg110 = data.readInt();
				int _arg27;
				_arg27 = data.readInt();
				byte[] _arg35;
				_arg35 = data.createByteArray();
				byte[] _result11 = this.calculateMac(_arg09, _arg110, _arg27, _arg35);
				reply.writeNoException();
				reply.writeByteArray(_result11);
				return true;
			case TRANSACTION_decryptData:
				data.enforceInterface(DESCRIPTOR);
				int _arg010;
				// Reads key, data, muLen, muWkeyID and muKeyType, and replies with the decrypted
				// array.
				_arg010 = data.readInt();
				byte[] _arg111;
				_arg111 = data.createByteArray();
				int _arg28;
				_arg28 = data.readInt();
				int _arg36;
				_arg36 = data.readInt();
				int _arg41;
				_arg41 = data.readInt();
				byte[] _result12 = this.decryptData(_arg010, _arg111, _arg28, _arg36, _arg41);
				reply.writeNoException();
				reply.writeByteArray(_result12);
				return true;
			case TRANSACTION_encryptPinBlock:
				data.enforceInterface(DESCRIPTOR);
				int _arg011;
				// Reads key, the IV array, muTheKeyType, length and muLmkeyID.
				_arg011 = data.readInt();
				byte[] _arg112;
				_arg112 = data.createByteArray();
				int _arg29;
				_arg29 = data.readInt();
				int _arg37;
				_arg37 = data.readInt();
				int _arg42;
				_arg42 = data.readInt();
				byte[] _result13 = this.encryptPinBlock(_arg011, _arg112, _arg29, _arg37, _arg42);
				reply.writeNoException();
				reply.writeByteArray(_result13);
				return true;
			case TRANSACTION_isKeyExist:
				data.enforceInterface(DESCRIPTOR);
				int _arg012;
				_arg012 = data.readInt();
				boolean _result14 = this.isKeyExist(_arg012);
				reply.writeNoException();
				// Booleans are returned as 1 for true and 0 for false.
				reply.writeInt(_result14 ? 1 : 0);
				return true;
			case TRANSACTION_isReady:
				data.enforceInterface(DESCRIPTOR);
				boolean _result15 = this.isReady();
				reply.writeNoException();
				reply.writeInt(_result15 ? 1 : 0);
				return true;
			case TRANSACTION_getPinPadInfo:
				data.enforceInterface(DESCRIPTOR);
				byte[] _result16 = this.getPinPadInfo();
				reply.writeNoException();
				reply.writeByteArray(_result16);
				return true;
			case TRANSACTION_startPinInput:
				data.enforceInterface(DESCRIPTOR);
				OnPinPadInputListener _arg013;
				// The listener binder is wrapped so the implementation can call back onInputData
				// and onKeyPressed later. A null binder becomes a null listener.
				_arg013 = OnPinPadInputListenerStub.asInterface(data.readStrongBinder());
				int _arg113;
				_arg113 = data.readInt();
				int _result17 = this.startPinInput(_arg013, _arg113);
				reply.writeNoException();
				reply.writeInt(_result17);
				return true;
			case TRANSACTION_getPinBlock:
				data.enforceInterface(DESCRIPTOR);
				byte[] _arg014;
				_arg014 = data.createByteArray();
				int _arg114;
				_arg114 = data.readInt();
				int _arg210;
				_arg210 = data.readInt();
				OnPinPadInputListener _arg38;
				// The listener is read last here because it is the last declared argument.
				_arg38 = OnPinPadInputListenerStub.asInterface(data.readStrongBinder());
				int _result18 = this.getPinBlock(_arg014, _arg114, _arg210, _arg38);
				reply.writeNoException();
				reply.writeInt(_result18);
				return true;
			case TRANSACTION_isBusy:
				data.enforceInterface(DESCRIPTOR);
				boolean _result19 = this.isBusy();
				reply.writeNoException();
				reply.writeInt(_result19 ? 1 : 0);
				return true;
			case TRANSACTION_isKeyInjected:
				data.enforceInterface(DESCRIPTOR);
				boolean _result20 = this.isKeyInjected();
				reply.writeNoException();
				reply.writeInt(_result20 ? 1 : 0);
				return true;
			case TRANSACTION_setInputTimeout:
				data.enforceInterface(DESCRIPTOR);
				int _arg015;
				_arg015 = data.readInt();
				this.setInputTimeout(_arg015);
				// Void methods write only the no-exception marker, with no result.
				reply.writeNoException();
				return true;
			case TRANSACTION_setDisplayMessage:
				data.enforceInterface(DESCRIPTOR);
				String _arg016;
				// readString may return null if the caller sent null.
				_arg016 = data.readString();
				int _arg115;
				_arg115 = data.readInt();
				this.setDisplayMessage(_arg016, _arg115);
				reply.writeNoException();
				return true;
			case TRANSACTION_setInputMode:
				data.enforceInterface(DESCRIPTOR);
				int _arg017;
				_arg017 = data.readInt();
				this.setInputMode(_arg017);
				reply.writeNoException();
				return true;
			case TRANSACTION_setPinLengths:
				data.enforceInterface(DESCRIPTOR);
				int[] _arg018;
				// createIntArray returns a fresh array of the sent length, or null.
				_arg018 = data.createIntArray();
				this.setPinLengths(_arg018);
				reply.writeNoException();
				return true;
			case TRANSACTION_getPinPadConfig:
				data.enforceInterface(DESCRIPTOR);
				Bundle _result21 = this.getPinPadConfig();
				reply.writeNoException();
				// A leading 1 or 0 tells the reader whether a Bundle follows.
				// PARCELABLE_WRITE_RETURN_VALUE marks the write as a return value.
				if ((_result21 != null)) {
					reply.writeInt(1);
					_result21.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
				} else {
					reply.writeInt(0);
				}
				return true;
			case TRANSACTION_isFunctionSupported:
				data.enforceInterface(DESCRIPTOR);
				int _arg019;
				_arg019 = data.readInt();
				boolean _result22 = this.isFunctionSupported(_arg019);
				reply.writeNoException();
				reply.writeInt(_result22 ? 1 : 0);
				return true;
			case TRANSACTION_getSetting:
				data.enforceInterface(DESCRIPTOR);
				int _arg020;
				_arg020 = data.readInt();
				String _arg116;
				// Both strings may arrive as null.
				_arg116 = data.readString();
				String _arg211;
				_arg211 = data.readString();
				String _result23 = this.getSetting(_arg020, _arg116, _arg211);
				reply.writeNoException();
				reply.writeString(_result23);
				return true;
			case TRANSACTION_queryStringDefault:
				data.enforceInterface(DESCRIPTOR);
				int _arg021;
				_arg021 = data.readInt();
				String _arg117;
				_arg117 = data.readString();
				String _arg212;
				_arg212 = data.readString();
				String _result24 = this.queryStringDefault(_arg021, _arg117, _arg212);
				reply.writeNoException();
				reply.writeString(_result24);
				return true;
		}
		// Unknown codes fall to Binder's default handling, which returns false for codes it does
		// not recognise.
		return super.onTransact(code, data, reply, flags);
	}

	/**
	 * Codes run consecutively from FIRST_CALL_TRANSACTION (1), so selectKeyGroup is 1 and
	 * queryStringDefault, at offset 25, is 26. Callers must send these same values, and inserting
	 * a method in the middle would shift every later code.
	 */
	static final int TRANSACTION_selectKeyGroup = (IBinder.FIRST_CALL_TRANSACTION + 0);
	static final int TRANSACTION_loadKey = (IBinder.FIRST_CALL_TRANSACTION + 1);
	static final int TRANSACTION_loadKeyWithChecksum = (IBinder.FIRST_CALL_TRANSACTION + 2);
	static final int TRANSACTION_setKeyUsage = (IBinder.FIRST_CALL_TRANSACTION + 3);
	static final int TRANSACTION_writeKeyData = (IBinder.FIRST_CALL_TRANSACTION + 4);
	static final int TRANSACTION_verifyMac = (IBinder.FIRST_CALL_TRANSACTION + 5);
	static final int TRANSACTION_getKeyCheckValue = (IBinder.FIRST_CALL_TRANSACTION + 6);
	static final int TRANSACTION_encryptData = (IBinder.FIRST_CALL_TRANSACTION + 7);
	static final int TRANSACTION_calculateMac = (IBinder.FIRST_CALL_TRANSACTION + 8);
	static final int TRANSACTION_decryptData = (IBinder.FIRST_CALL_TRANSACTION + 9);
	static final int TRANSACTION_encryptPinBlock = (IBinder.FIRST_CALL_TRANSACTION + 10);
	static final int TRANSACTION_isKeyExist = (IBinder.FIRST_CALL_TRANSACTION + 11);
	static final int TRANSACTION_isReady = (IBinder.FIRST_CALL_TRANSACTION + 12);
	static final int TRANSACTION_getPinPadInfo = (IBinder.FIRST_CALL_TRANSACTION + 13);
	static final int TRANSACTION_startPinInput = (IBinder.FIRST_CALL_TRANSACTION + 14);
	static final int TRANSACTION_getPinBlock = (IBinder.FIRST_CALL_TRANSACTION + 15);
	static final int TRANSACTION_isBusy = (IBinder.FIRST_CALL_TRANSACTION + 16);
	static final int TRANSACTION_isKeyInjected = (IBinder.FIRST_CALL_TRANSACTION + 17);
	static final int TRANSACTION_setInputTimeout = (IBinder.FIRST_CALL_TRANSACTION + 18);
	static final int TRANSACTION_setDisplayMessage = (IBinder.FIRST_CALL_TRANSACTION + 19);
	static final int TRANSACTION_setInputMode = (IBinder.FIRST_CALL_TRANSACTION + 20);
	static final int TRANSACTION_setPinLengths = (IBinder.FIRST_CALL_TRANSACTION + 21);
	static final int TRANSACTION_getPinPadConfig = (IBinder.FIRST_CALL_TRANSACTION + 22);
	static final int TRANSACTION_isFunctionSupported = (IBinder.FIRST_CALL_TRANSACTION + 23);
	static final int TRANSACTION_getSetting = (IBinder.FIRST_CALL_TRANSACTION + 24);
	static final int TRANSACTION_queryStringDefault = (IBinder.FIRST_CALL_TRANSACTION + 25);

}
