package com.dorsaza.upos.uapi.device.readerled;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Server side of LedDevice. With no methods it answers only the interface query and passes every
 * other code to Binder.
 */
public abstract class LedDeviceStub extends Binder implements LedDevice {
	private static final String DESCRIPTOR = "com.dorsaza.upos.uapi.device.readerled.LedDevice";

	/** Constructs the stub at attach it to the interface. */
	public LedDeviceStub() {
		this.attachInterface(this, DESCRIPTOR);
	}

	/**
	 * Cast an IBinder object into an LedDevice interface, generating a proxy if needed.
	 */
	public static LedDevice asInterface(IBinder obj) {
		if ((obj == null)) {
			return null;
		}
		IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
		// A local LedDevice is returned directly; any other binder is wrapped in a proxy.
		if (((iin != null) && (iin instanceof LedDevice))) {
			return ((LedDevice) iin);
		}
		return new LedDeviceProxy(obj);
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
		}
		return super.onTransact(code, data, reply, flags);
	}
}
