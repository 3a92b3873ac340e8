package com.dorsaza.upos.uapi.device.serialport;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * One serial port (RS232 / RS485).
 */
public interface SerialPortDevice extends IInterface {

	/**
	 * @param device the device name (e.g. COM1)
	 * @return the result code
	 * @throws RemoteException the remote exception
	 */
	int connect(String device) throws RemoteException;

	/**
	 * @param data the data
	 * @param length the number of bytes to send
	 * @return the result code
	 * @throws RemoteException the remote exception
	 */
	int send(byte[] data, int length) throws RemoteException;

	/**
	 * The received bytes are written into the caller's buffer.
	 *
	 * @param buffer the out-buffer
	 * @param length the number of bytes wanted
	 * @param timeout the timeout
	 * @return the result code
	 * @throws RemoteException the remote exception
	 */
	int recv(byte[] buffer, int length, long timeout) throws RemoteException;

	/**
	 * @return the result code
	 * @throws RemoteException the remote exception
	 */
	int disconnect() throws RemoteException;

	/**
	 * @throws RemoteException the remote exception
	 */
	void clrBuffer() throws RemoteException;
}
