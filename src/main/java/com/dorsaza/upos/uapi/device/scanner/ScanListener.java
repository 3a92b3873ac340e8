package com.dorsaza.upos.uapi.device.scanner;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Receives onScanResult calls from a remote scanner and passes them to the subclass.
 */
public abstract class ScanListener extends Binder implements IScanListener {
	/**
	 * The proxy writes this same token, so both sides name ScanListener rather than IScanListener.
	 * Changing one side alone makes enforceInterface reject every callback.
	 */
	private static final String DESCRIPTOR = "com.dorsaza.upos.uapi.device.scanner.ScanListener";

	/** Constructs the stub at attach it to the interface. */
	public ScanListener() {
		this.attachInterface(this, DESCRIPTOR);
	}

	/**
	 * Cast an IBinder object into an IScanListener interface, generating a proxy if needed.
	 */
	public static IScanListener asInterface(IBinder obj) {
		if ((obj == null)) {
			return null;
		}
		IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
		if (((iin != null) && (iin instanceof IScanListener))) {
			return ((IScanListener) iin);
		}
		return new ScanListenerProxy(obj);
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
			case TRANSACTION_onScanResult:
				data.enforceInterface(DESCRIPTOR);
				int _arg0;
				_arg0 = data.readInt();
				byte[] _arg1;
				// A null array written by the proxy arrives here as null.
				_arg1 = data.createByteArray();
				this.onScanResult(_arg0, _arg1);
				reply.writeNoException();
				return true;
		}
		return super.onTransact(code, data, reply, flags);
	}

	/**
	 * This code is shared with ScanListenerProxy.
	 */
	static final int TRANSACTION_onScanResult = (IBinder.FIRST_CALL_TRANSACTION + 0);
}
