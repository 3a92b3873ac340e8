/*
 * Reader-side base class for MagCardReader. onTransact verifies the interface token, decodes
 * arguments in the proxy's write order and calls searchCard, searchCardWithParams, stopSearch or
 * setIsCheckLrc on the subclass. It then writes an empty success reply. asInterface gives callers
 * the local object in-process, or a MagCardReaderProxy otherwise. The four TRANSACTION_ codes are
 * consecutive from FIRST_CALL_TRANSACTION and shared with the proxy, so renumbering one side alone
 * would route calls to the wrong method.
 */
package com.dorsaza.upos.uapi.device.reader.mag;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class MagCardReaderStub extends Binder implements MagCardReader {
	private static final String DESCRIPTOR = "com.dorsaza.upos.uapi.device.reader.mag.MagCardReader";

	/** Constructs the stub at attach it to the interface. */
	public MagCardReaderStub() {
		// Attaching under DESCRIPTOR is what lets asInterface recognise this object locally.
		this.attachInterface(this, DESCRIPTOR);
	}

	/**
	 * Cast an IBinder object into an MagCardReader interface, generating a proxy if needed.
	 */
	public static MagCardReader asInterface(IBinder obj) {
		if ((obj == null)) {
			return null;
		}
		IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
		if (((iin != null) && (iin instanceof MagCardReader))) {
			return ((MagCardReader) iin);
		}
		return new MagCardReaderProxy(obj);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		switch (code) {
			// Answers the framework's descriptor query with the interface name.
			case INTERFACE_TRANSACTION: {
				reply.writeString(DESCRIPTOR);
				return true;
			}
			case TRANSACTION_searchCard: {
				data.enforceInterface(DESCRIPTOR);
				OnSearchMagCardListener _arg0;
				// Wraps the received binder as a listener, local or proxied, so the reader can
				// report the swipe back.
				_arg0 = OnSearchMagCardListenerStub.asInterface(data.readStrongBinder());
				int _arg1;
				_arg1 = data.readInt();
				this.searchCard(_arg0, _arg1);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_searchCardWithParams: {
				data.enforceInterface(DESCRIPTOR);
				OnSearchMagCardListener _arg0;
				_arg0 = OnSearchMagCardListenerStub.asInterface(data.readStrongBinder());
				int _arg1;
				_arg1 = data.readInt();
				Bundle _arg2;
				// A 0 flag stands for a null bundle from the caller.
				if (data.readInt() != 0) {
					_arg2 = Bundle.CREATOR.createFromParcel(data);
				} else {
					_arg2 = null;
				}
				this.searchCardWithParams(_arg0, _arg1, _arg2);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_stopSearch: {
				data.enforceInterface(DESCRIPTOR);
				this.stopSearch();
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_setIsCheckLrc: {
				data.enforceInterface(DESCRIPTOR);
				boolean _arg0;
				// Any nonzero int decodes as true; the proxy sends 1 or 0.
				_arg0 = (0 != data.readInt());
				this.setIsCheckLrc(_arg0);
				reply.writeNoException();
				return true;
			}
		}
		return super.onTransact(code, data, reply, flags);
	}

	static final int TRANSACTION_searchCard = (IBinder.FIRST_CALL_TRANSACTION + 0);
	static final int TRANSACTION_searchCardWithParams = (IBinder.FIRST_CALL_TRANSACTION + 1);
	static final int TRANSACTION_stopSearch = (IBinder.FIRST_CALL_TRANSACTION + 2);
	static final int TRANSACTION_setIsCheckLrc = (IBinder.FIRST_CALL_TRANSACTION + 3);
}
