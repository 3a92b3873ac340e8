/*
 * Service side of the network handler Binder interface. onTransact checks the token, decodes
 * arguments in the order the proxy wrote them, calls the subclass's implementation, and writes a
 * no-exception marker plus any result. Incoming listener binders become NetWorkListener objects
 * through NetWorkListenerStub.asInterface, so the service can invoke callbacks on them.
 * asInterface gives callers the local object in-process or a NetWorkHandlerProxy otherwise.
 */
package com.dorsaza.upos.uapi.network;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class NetWorkHandlerStub extends Binder implements NetWorkHandler {

	private static final String DESCRIPTOR = "com.dorsaza.upos.uapi.network.NetWorkHandler";
	
	/** Construct the stub at attach it to the interface. */
	public NetWorkHandlerStub() {
		// Lets queryLocalInterface return this object to callers in the same process.
		this.attachInterface(this, DESCRIPTOR);
	}

	/** Cast an IBinder object into an com.dorsaza.upos.uapi.network.NetWorkHandler interface, generating a proxy if needed. */
	public static NetWorkHandler asInterface(IBinder obj) {
		if (obj == null) {
			return null;
		}
		IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
		if (iin != null && iin instanceof NetWorkHandler) {
			return (NetWorkHandler) iin;
		}
		// Remote binders get a proxy that marshals each call.
		return new NetWorkHandlerProxy(obj);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	//define transaction codes
	static final int TRANSACTION_open 						= (IBinder.FIRST_CALL_TRANSACTION + 0);
	/**
	 * Codes count from FIRST_CALL_TRANSACTION in declaration order and must match what the proxy
	 * sends.
	 */
	static final int TRANSACTION_addListener 				= (IBinder.FIRST_CALL_TRANSACTION + 1);
	static final int TRANSACTION_removeListener				= (IBinder.FIRST_CALL_TRANSACTION + 2);
	static final int TRANSACTION_ping 						= (IBinder.FIRST_CALL_TRANSACTION + 3);
	static final int TRANSACTION_setListener				= (IBinder.FIRST_CALL_TRANSACTION + 4);

	
	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		switch (code) {
		case INTERFACE_TRANSACTION:
			reply.writeString(DESCRIPTOR);
			return true;
			
		case TRANSACTION_open: {
			data.enforceInterface(DESCRIPTOR);
			Bundle _arg0;
			_arg0 = null;
			// Reads the proxy's presence flag; 0 leaves the Bundle null, anything else unparcels
			// one.
			if (0 != data.readInt()) {
				_arg0 = Bundle.CREATOR.createFromParcel(data);
			}
			int _result = this.open(_arg0);
			reply.writeNoException();
			reply.writeInt(_result);
			return true;
		}
		
		case TRANSACTION_addListener:{
			data.enforceInterface(DESCRIPTOR);
			int netmode = data.readInt();
			// A null binder gives a null listener; a binder from another process is wrapped in a
			// proxy.
			NetWorkListener listener = NetWorkListenerStub.asInterface(data.readStrongBinder());
			boolean _result = this.addListener(netmode,listener);
			reply.writeNoException();
			// Encodes the boolean as 1 or 0, which the proxy tests for nonzero.
			reply.writeInt(((_result) ? (1) : (0)));
			return true;
		}
        
		case TRANSACTION_removeListener:{
			data.enforceInterface(DESCRIPTOR);
			int netmode = data.readInt();
			NetWorkListener listener = NetWorkListenerStub.asInterface(data.readStrongBinder());
			boolean _result = this.removeListener(netmode,listener);
			reply.writeNoException();
			reply.writeInt(((_result) ? (1) : (0)));
			return true;
		}	
		
		case TRANSACTION_ping: {
			data.enforceInterface(DESCRIPTOR);
			String _arg0 = data.readString();
			int _arg1 = data.readInt();
			NetWorkListener listener = NetWorkListenerStub.asInterface(data.readStrongBinder());
			// ping has no result; the reply carries only the no-exception marker.
			this.ping(_arg0, _arg1, listener);
			reply.writeNoException();
			return true;
			
		}
		
		case TRANSACTION_setListener: {
			data.enforceInterface(DESCRIPTOR);
			NetWorkListener _arg0 = NetWorkListenerStub.asInterface(data.readStrongBinder());
			this.setListener(_arg0);
			reply.writeNoException();
			return true;
		}

		
		}
		// Any other code goes to Binder's default handling.
		return super.onTransact(code, data, reply, flags);
	}
}
