/*
 * Wraps a remote LedDevice binder; the interface declares no methods, so it only returns that
 * binder and its descriptor and issues no transactions.
 */
package com.dorsaza.upos.uapi.device.readerled;

import android.os.IBinder;

/**
 * Holds the remote LED device's binder.
 */
class LedDeviceProxy implements LedDevice {

	/** 远程对象 */
	private IBinder mRemote;

	LedDeviceProxy(IBinder remote) {
		mRemote = remote;
	}

	@Override
	public IBinder asBinder() {
		return mRemote;
	}

	public String getInterfaceDescriptor() {
		return DESCRIPTOR;
	}

	private static final String DESCRIPTOR = "com.dorsaza.upos.uapi.device.readerled.LedDevice";
}
