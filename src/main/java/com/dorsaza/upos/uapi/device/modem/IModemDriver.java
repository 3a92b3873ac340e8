/*
 * Declares the modem operations a client calls across a Binder, each able to throw
 * RemoteException; ModemDriverStub implements the receiving side and ModemDriverProxy the sending
 * side.
 */
package com.dorsaza.upos.uapi.device.modem;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface IModemDriver extends IInterface {
	public void configure(Bundle config) throws RemoteException;

	public int dial(DialParam param, IOnDialListener listener) throws RemoteException;

	public boolean isLineReady() throws RemoteException;

	public void hangUp() throws RemoteException;

	public int sendData(byte[] data) throws RemoteException;

	public int receiveData(byte[] data) throws RemoteException;

	public void reset() throws RemoteException;
}
