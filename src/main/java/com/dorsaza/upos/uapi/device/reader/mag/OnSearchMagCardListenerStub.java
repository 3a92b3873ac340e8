/*
 * Base class for the app's swipe listener: a Binder that decodes onCardFound transactions and
 * calls the subclass's onCardFound with the result code and the rebuilt MagCardInfoEntity. It is
 * passed to MagCardReader.searchCard. The reader side converts its binder back through
 * asInterface, which returns this object in-process or an OnSearchMagCardListenerProxy otherwise.
 */
package com.dorsaza.upos.uapi.device.reader.mag;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class OnSearchMagCardListenerStub extends Binder implements OnSearchMagCardListener {
	private static final String DESCRIPTOR = "com.dorsaza.upos.uapi.device.reader.mag.OnSearchMagCardListener";

	/** Constructs the stub at attach it to the interface. */
	public OnSearchMagCardListenerStub() {
		this.attachInterface(this, DESCRIPTOR);
	}

	/**
	 * Cast an IBinder object into an OnSearchMagCardListener interface, generating a proxy if
	 * needed.
	 */
	public static OnSearchMagCardListener asInterface(IBinder obj) {
		if ((obj == null)) {
			return null;
		}
		IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
		if (((iin != null) && (iin instanceof OnSearchMagCardListener))) {
			return ((OnSearchMagCardListener) iin);
		}
		return new OnSearchMagCardListenerProxy(obj);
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
			case TRANSACTION_onCardFound:
				data.enforceInterface(DESCRIPTOR);
				int _arg0;
				_arg0 = data.readInt();
				MagCardInfoEntity _arg1;
				// A 0 flag means the reader sent no entity, so the callback receives null info.
				if (data.readInt() != 0) {
					_arg1 = MagCardInfoEntity.CREATOR.createFromParcel(data);
				} else {
					_arg1 = null;
				}
				this.onCardFound(_arg0, _arg1);
				reply.writeNoException();
				return true;
		}
		// Codes other than the descriptor query and onCardFound go to Binder's default handling.
		return super.onTransact(code, data, reply, flags);
	}

	static final int TRANSACTION_onCardFound = (IBinder.FIRST_CALL_TRANSACTION + 0);
}
