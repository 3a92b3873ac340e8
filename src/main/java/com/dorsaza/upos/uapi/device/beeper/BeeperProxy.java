/*
 * Client side of Beeper: beep writes the interface token and the mode into a pooled parcel, sends
 * it with a blocking transact, rethrows any exception the remote side wrote and recycles both
 * parcels.
 */
package com.dorsaza.upos.uapi.device.beeper;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Marshals beep into a parcel for the remote beeper.
 */
class BeeperProxy implements Beeper {

	/** 远程对象 */
	private IBinder mRemote;

	BeeperProxy(IBinder remote) {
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
	 * Must equal the descriptor BeeperStub attaches and enforces, or the receiving side rejects
	 * the call.
	 */
	private static final String DESCRIPTOR = "com.dorsaza.upos.uapi.device.beeper.Beeper";

	@Override
	public void beep(int mode) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			_data.writeInt(mode);
			mRemote.transact(BeeperStub.TRANSACTION_beep, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}
}
