/*
 * Binder interface for a network module: open it with a Bundle, add or remove NetWorkListener
 * callbacks per network mode, ping a host with a packet count, and set a listener.
 */
package com.dorsaza.upos.uapi.network;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface NetWorkHandler extends IInterface{
	//已封装的接口
	int open(Bundle bundle)throws RemoteException;
	
	boolean addListener(int netmode, NetWorkListener listener)throws RemoteException;
	
	boolean removeListener(int netmode, NetWorkListener listener)throws RemoteException;
	
	void ping(String remote_ip, int count, NetWorkListener listener)throws RemoteException;
	
	void setListener(NetWorkListener listener)throws RemoteException;
	
}
