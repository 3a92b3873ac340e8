/*
 * Receiving side of the listener callbacks: a subclass implements the four NetWorkListener
 * methods. onTransact decodes each call by code and dispatches it, replying with only a
 * no-exception marker. asInterface turns a binder received from elsewhere into a usable listener.
 */
package com.dorsaza.upos.uapi.network;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class NetWorkListenerStub extends Binder implements NetWorkListener{

	/**
	 * Senders of these callbacks must write this token first, since each case checks it with
	 * enforceInterface.
	 */
	private static final String DESCRIPTOR = "com.dorsaza.upos.uapi.network.NetWorkListener";
	
	/** Construct the stub at attach it to the interface. */
	public NetWorkListenerStub() {
		this.attachInterface(this, DESCRIPTOR);
	}

	/** Cast an IBinder object into an com.dorsaza.upos.uapi.network.NetWorkListener interface, generating a proxy if needed. */
	public static NetWorkListener asInterface(IBinder obj) {
		if (obj == null) {
			return null;
		}
		IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
		if (iin != null && iin instanceof NetWorkListener) {
			return (NetWorkListener) iin;
		}
		// Remote binders are wrapped in NetWorkListenerProxy; a null binder already returned null
		// above.
		return new NetWorkListenerProxy(obj);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	//define transaction codes
	static final int TRANSACTION_onConnected 		= (IBinder.FIRST_CALL_TRANSACTION + 0);
	/**
	 * Codes count from FIRST_CALL_TRANSACTION; the sender of each callback must use the same
	 * values.
	 */
	static final int TRANSACTION_onDisconnected 	= (IBinder.FIRST_CALL_TRANSACTION + 1);
	static final int TRANSACTION_onEvent			= (IBinder.FIRST_CALL_TRANSACTION + 2);
	static final int TRANSACTION_onError 			= (IBinder.FIRST_CALL_TRANSACTION + 3);


	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		
		switch (code) {
		case INTERFACE_TRANSACTION:
			reply.writeString(DESCRIPTOR);
			return true;
			
		case TRANSACTION_onConnected:{
			data.enforceInterface(DESCRIPTOR);
			int net_model=data.readInt();
			
			this.onConnected(net_model);
			
			reply.writeNoException();
			return true;
			}

		case TRANSACTION_onDisconnected:{
			data.enforceInterface(DESCRIPTOR);
			int net_model=data.readInt();
			
			this.onDisconnected(net_model);
			
			reply.writeNoException();
			return true;	
		}

		case TRANSACTION_onEvent: {
			data.enforceInterface(DESCRIPTOR);
			int net_model = data.readInt();
			Bundle _arg1;
			_arg1 = null;
			// A nonzero flag means a Bundle follows; 0 delivers null to onEvent.
			if (0 != data.readInt()) {
				_arg1 = Bundle.CREATOR.createFromParcel(data);
			}
			this.onEvent(net_model, _arg1);
			reply.writeNoException();
			return true;
		}
		
		case TRANSACTION_onError: {
			data.enforceInterface(DESCRIPTOR);
			int errno=data.readInt();
			
			this.onError(errno);
			
			// Callbacks return no value; only the no-exception marker is written.
			reply.writeNoException();
			return true;
		}

		}
		// Unknown codes go to Binder's default handling.
		return super.onTransact(code, data, reply, flags);
	}
}
