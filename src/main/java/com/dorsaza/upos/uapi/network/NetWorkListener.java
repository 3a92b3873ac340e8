/*
 * Callbacks for a network model's connect, disconnect and Bundle events, plus an error number;
 * each may throw RemoteException.
 */
package com.dorsaza.upos.uapi.network;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface NetWorkListener extends IInterface{
	void onConnected(int net_model) throws RemoteException;

	void onDisconnected(int net_model) throws RemoteException;

	void onEvent(int net_model, Bundle bundle) throws RemoteException;

	void onError(int errno) throws RemoteException;
}
