/*
 * Client side of the network handler Binder interface. Each method writes the interface token and
 * its arguments into a Parcel and transacts with the stub's code. It then rethrows any service
 * exception and reads the result where there is one. Listener arguments travel as their binders,
 * so the service can later call back into the client's NetWorkListener. Both Parcels are recycled
 * in finally on every path.
 */
package com.dorsaza.upos.uapi.network;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class NetWorkHandlerProxy implements NetWorkHandler{
		
	/**
	 * Binder of the remote handler; all calls go through its transact.
	 */
	private IBinder mRemote;
	
	NetWorkHandlerProxy(IBinder remote) {
		mRemote = remote;
	}
	
	@Override
	public IBinder asBinder() {
		return mRemote;
	}
	
	public String getDescriptor() {
		return "com.dorsaza.upos.uapi.network.NetWorkHandler";
	}

	@Override
	public int open(Bundle bundle) throws RemoteException {
		Parcel _data  = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		final String DESCRIPTOR = "com.dorsaza.upos.uapi.network.NetWorkHandler";
		int _result;
		
		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			// A presence flag precedes the Bundle: 1 followed by its contents, or 0 alone for
			// null; the stub reads the flag to decide whether to unparcel a Bundle.
			if (bundle != null) {
				_data.writeInt(1);
				bundle.writeToParcel(_data, 0);
			} else {
				_data.writeInt(0);
			}
			mRemote.transact(NetWorkHandlerStub.TRANSACTION_open, _data, _reply, 0);
			_reply.readException();
			_result = _reply.readInt();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	/**
	 * @param netModel
	 *            网络模块类型
	 * @param listener
	 *            网络状态监听回调
	 * @return false：添加失败；
	 *         true：添加成功；
	 */
	@Override
	public boolean addListener(int netModel, NetWorkListener listener)throws RemoteException {
		
		Parcel _data  = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		final String DESCRIPTOR = "com.dorsaza.upos.uapi.network.NetWorkHandler";
		boolean _result;
		
		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			_data.writeInt(netModel);
			// A null listener is sent as a null binder, which the stub turns back into null.
			_data.writeStrongBinder((listener != null ? listener.asBinder() : null));
			mRemote.transact(NetWorkHandlerStub.TRANSACTION_addListener, _data, _reply, 0);
			_reply.readException();
			// The boolean comes back as an int; any nonzero value, normally the stub's 1, means
			// true.
			_result = _reply.readInt() != 0;
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}
	
	/**
     * @param netModel
     *            网络模块类型
     * @param listener
     *            网络状态监听回调
     * @return false：移除失败；
     *         true：移除成功；
     */
	@Override
	public boolean removeListener(int netModel, NetWorkListener listener)throws RemoteException {
        Parcel _data  = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		final String DESCRIPTOR = "com.dorsaza.upos.uapi.network.NetWorkHandler";
		boolean _result;
		
		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			_data.writeInt(netModel);
			// Sends the listener's binder just as addListener does, under its own transaction
			// code.
			_data.writeStrongBinder((listener != null ? listener.asBinder() : null));
			mRemote.transact(NetWorkHandlerStub.TRANSACTION_removeListener, _data, _reply, 0);
			_reply.readException();
			_result = _reply.readInt() != 0;
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}
	
	/**
	 * @param remote_ip
	 *            目标设备ip地址
	 * @param count
	 *            发送count指定的包数
	 * @param listener
	 *            网络活动监听回调
	 */

	@Override
	public void ping(String remote_ip, int count, NetWorkListener listener)
			throws RemoteException {
		Parcel _data  = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		final String DESCRIPTOR = "com.dorsaza.upos.uapi.network.NetWorkHandler";
		
		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			// Order is remote_ip, count, listener, matching the stub's reads.
			_data.writeString(remote_ip);
			_data.writeInt(count);
			_data.writeStrongBinder((listener != null ? listener.asBinder() : null));
			mRemote.transact(NetWorkHandlerStub.TRANSACTION_ping, _data, _reply, 0);
			// No result is read; this only rethrows an exception the service reported.
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}
	
	@Override
	public void setListener(NetWorkListener listener)throws RemoteException{
		Parcel _data  = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		final String DESCRIPTOR = "com.dorsaza.upos.uapi.network.NetWorkHandler";
		
		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			// Only the listener binder is sent; null passes as a null binder.
			_data.writeStrongBinder((listener != null ? listener.asBinder() : null));
			mRemote.transact(NetWorkHandlerStub.TRANSACTION_setListener, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}
	

}
